/*
 * Receives WeChat's callbacks and forwards them to handlers that other code registers on the
 * companion. That process-wide list outlives each activity. Every incoming intent first ensures
 * WXPlatform's api exists, then lets it parse the intent.
 */
package com.quaroza.jnhy.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import java.util.concurrent.CopyOnWriteArrayList

/**
 * WeChat answers here; each answer is handed to the registered handlers and the activity closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        /**
         * Copy-on-write lets handlers register or unregister during a forEach dispatch.
         * addIfAbsent keeps a handler from being called twice.
         */
        private val handlers = CopyOnWriteArrayList<IWXAPIEventHandler>()

        fun register(handler: IWXAPIEventHandler) {
            handlers.addIfAbsent(handler)
        }

        fun unregister(handler: IWXAPIEventHandler) {
            handlers.remove(handler)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Updates the stored intent so getIntent returns the newest one.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        WXPlatform.register(this)
        // When api is null or cannot handle the intent, no onReq or onResp will follow, so the
        // activity closes here.
        if (WXPlatform.api?.handleIntent(intent, this) != true) finish()
    }

    override fun onReq(req: BaseReq) {
        handlers.forEach { it.onReq(req) }
        finish()
    }

    override fun onResp(resp: BaseResp) {
        handlers.forEach { it.onResp(resp) }
        finish()
    }
}
