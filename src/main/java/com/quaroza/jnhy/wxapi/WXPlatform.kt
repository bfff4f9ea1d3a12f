package com.quaroza.jnhy.wxapi

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.UUID

/**
 * The WeChat open platform: registers the app and sends sign-in requests. The answer comes back
 * through WXEntryActivity; `state` is the token of the last request, checked on the answer.
 */
object WXPlatform {

    const val APP_ID = "YOUR_WX_APP_ID"

    var api: IWXAPI? = null
        private set

    var state: String = ""
        private set

    fun register(context: Context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context.applicationContext, APP_ID, true).apply {
                registerApp(APP_ID)
            }
        }
    }

    fun sendAuth(context: Context?) {
        context ?: return
        register(context)
        state = UUID.randomUUID().toString()
        api?.sendReq(SendAuth.Req().also {
            it.scope = "snsapi_userinfo"
            it.state = state
        })
    }
}
