package app.bootstrap

import com.mivono.data_core.helper.NetHelper
import app.config.AppFlags

object NetworkConfig {
    // The build channel is "major"
    val BASE_URL: String =
        if ("major" == "market11") "file:////android_asset/market/kxdzg" else "file:////android_asset/web/"

    val GANK_RETROFIT by lazy {
        NetHelper.newRetrofit("https://gank.io/api/v2/")
    }

    val USER_RETROFIT by lazy {
        NetHelper.newRetrofit(if (AppFlags.isDebugVideo) "http://api-test.example/" else "https://user.example/")
    }

    val BP_RETROFIT by lazy {
        NetHelper.newRetrofit(if (AppFlags.isDebugVideo) "http://api-test.example/shua-jnhy/" else "https://api.example/shua-jnhy/")
    }
}
