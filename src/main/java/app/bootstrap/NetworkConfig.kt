/*
 * Holds the web asset base path and three Retrofit clients, each built through NetHelper on first
 * access. AppFlags.isDebugVideoEnabled picks the test or production host for two of them, and
 * backend() can redirect any of them.
 */
package app.bootstrap

import com.mivono.data_core.helper.NetHelper
import app.config.AppFlags

object NetworkConfig {
    // The build channel is "major"
    val BASE_URL: String =
        if ("major" == "market11") "file:///android_asset/market/kxdzg" else "file:///android_asset/web/"

    val GANK_RETROFIT by lazy {
        NetHelper.newRetrofit(backend("https://gank.io/api/v2/"))
    }

    /**
     * Because the client is lazy, AppFlags is read once on first access, and a later change of the
     * flag keeps the existing client.
     */
    val USER_RETROFIT by lazy {
        NetHelper.newRetrofit(backend(if (AppFlags.isDebugVideoEnabled) "http://api-test.example/" else "https://user.example/"))
    }

    val BP_RETROFIT by lazy {
        NetHelper.newRetrofit(backend(if (AppFlags.isDebugVideoEnabled) "http://api-test.example/shua-jnhy/" else "https://api.example/shua-jnhy/"))
    }

    // System property jnhy.backend (e.g. "http://127.0.0.1:8080/") replaces scheme, host and port; the path stays.
    private fun backend(url: String): String =
        System.getProperty("jnhy.backend")?.let { it.trimEnd('/') + java.net.URI(url).rawPath } ?: url
}
