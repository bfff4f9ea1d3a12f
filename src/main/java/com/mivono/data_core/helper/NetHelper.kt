/*
 * Builds Retrofit instances for any base URL that decode with Gson and all share one lazily
 * created OkHttpClient, so its timeouts and CommonInterceptor apply to every service.
 */
package com.mivono.data_core.helper

import com.mivono.data_core.interceptor.CommonInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object NetHelper {

    fun newRetrofit(baseUrl: String): Retrofit {
        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.client(okHttpClient)
        return builder.build()
    }

    private val okHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        // 1000 * 10 gives 10000 ms, used alike for the whole-call limit and for the connect, read
        // and write phases.
        val timeOut = 1000 * 10.toLong()
        builder.callTimeout(timeOut, TimeUnit.MILLISECONDS)
            .connectTimeout(timeOut, TimeUnit.MILLISECONDS)
            .readTimeout(timeOut, TimeUnit.MILLISECONDS)
            .writeTimeout(timeOut, TimeUnit.MILLISECONDS)

        builder.addInterceptor(CommonInterceptor())

        builder.build()
    }

}
