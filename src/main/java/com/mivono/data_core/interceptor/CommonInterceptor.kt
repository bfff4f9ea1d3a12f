/*
 * Rewrites each outgoing request using the shared maps in Common before passing it down the chain.
 */
package com.mivono.data_core.interceptor

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class CommonInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        Common.headers.forEach {
            if (it.key != Keys.UA) {
                // addHeader appends rather than replaces, so a name already on the request is sent
                // twice.
                builder.addHeader(
                    it.key,
                    it.value.toString()
                )
            }
        }
        // The ua entry is never sent under its own name; a non-empty value replaces any existing
        // User-Agent instead.
        if (!Common.headers[Keys.UA]?.toString().isNullOrEmpty()) {
            builder.removeHeader(
                Keys.USER_AGENT
            )
            builder.addHeader(
                Keys.USER_AGENT,
                Common.headers[Keys.UA].toString()
            )
        }
        if (Common.params.isNotEmpty()) {
            val httpUrlBuilder: HttpUrl.Builder = request.url().newBuilder()
            Common.params.forEach {
                // Values are added as already encoded, so pkgId 5 yields pkgId=5 after any
                // existing query.
                httpUrlBuilder.addEncodedQueryParameter(it.key, it.value.toString())
            }
            builder.url(httpUrlBuilder.build())
        }
        return chain.proceed(builder.build())
    }
}
