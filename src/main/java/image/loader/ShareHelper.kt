/*
 * Fetches the user's share link and text, then sends them to WeChat as a web page titled with the
 * app name. The request runs in the activity's lifecycle scope. On failure, the error goes to the
 * activity's handleFailure and nothing is sent.
 */
package image.loader

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.invite.GetShareUrlUseCase
import app.invite.UserRepository
import com.mivono.base.ui.NoBindActivity
import com.quaroza.jnhy.R
import com.quaroza.jnhy.entity.ShareUrl
import com.quaroza.jnhy.wxapi.WXPlatform
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

/**
 * Shares the user's invite page through WeChat: "wechat" to a chat, "moment" to Moments.
 */
object ShareHelper {

    /**
     * Built on the first share and kept for the rest of the process.
     */
    private val shareUrlUseCase by lazy {
        GetShareUrlUseCase(UserRepository.UserRepositoryHolder.instance.getRepository())
    }

    fun share(activity: NoBindActivity, type: String) {
        shareUrlUseCase(Unit, activity.lifecycleScope) { result ->
            result.fold({ activity.handleFailure(it) }, { send(activity, it, type) })
        }
    }

    private fun send(context: Context, shareUrl: ShareUrl, type: String) {
        // Makes sure api exists before sending; if it is still null, the request below is skipped.
        WXPlatform.register(context)
        val message = WXMediaMessage(WXWebpageObject(shareUrl.url)).apply {
            title = context.getString(R.string.app_name)
            description = shareUrl.content
        }
        WXPlatform.api?.sendReq(SendMessageToWX.Req().apply {
            // Appending the current time keeps transaction strings distinct between requests.
            transaction = "webpage" + System.currentTimeMillis()
            this.message = message
            // Only "moment" goes to Moments; any other type, including an unknown one, goes to a
            // chat.
            scene = if (type == "moment") SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        })
    }
}
