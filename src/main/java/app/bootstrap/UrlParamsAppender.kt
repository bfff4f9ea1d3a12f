/*
 * Appends every Common.headers entry to a URL as unencoded key=value pairs, choosing "?" or "&" as
 * the separator.
 */
package app.bootstrap

import com.mivono.data_core.interceptor.Common

object UrlParamsAppender {
    fun appendCommonParams(url:String):String {
        val params = Common.headers
        var newUrl = if (url.contains("?")) "$url&" else "$url?"
        for (entry in params) {
            newUrl += entry.key + "=" + entry.value + "&"
        }
        // With no headers, this removes the separator just added, returning the URL unchanged.
        newUrl = newUrl.substring(0, newUrl.length - 1)
        return newUrl
    }
}
