package com.quaroza.jnhy.business.splash

import android.os.Bundle
import app.bootstrap.NetworkConfig
import app.bootstrap.UrlParamsAppender
import com.quaroza.jnhy.common.component.WebFragment

/**
 * The user agreement page: a WebFragment opened on the bundled agreement.html.
 */
class AgreementFragment : WebFragment() {
    init {
        arguments = Bundle().apply {
            putString("linkUrl", UrlParamsAppender.appendCommonParams("${NetworkConfig.BASE_URL}agreement.html"))
            putString("title", "用户协议")
        }
    }
}
