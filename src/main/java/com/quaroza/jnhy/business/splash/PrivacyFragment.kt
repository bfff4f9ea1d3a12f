package com.quaroza.jnhy.business.splash

import android.os.Bundle
import app.bootstrap.NetworkConfig
import app.bootstrap.UrlParamsAppender
import com.quaroza.jnhy.common.component.WebFragment

/**
 * The privacy policy page: a WebFragment opened on the bundled privacy.html.
 */
class PrivacyFragment : WebFragment() {
    init {
        arguments = Bundle().apply {
            putString("linkUrl", UrlParamsAppender.appendCommonParams("${NetworkConfig.BASE_URL}privacy.html"))
            putString("title", "隐私政策")
        }
    }
}
