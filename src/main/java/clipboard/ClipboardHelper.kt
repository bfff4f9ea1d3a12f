/*
 * Copies text to the system clipboard through the application context, so it needs no activity.
 */
package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.mivono.base.ui.BaseApplication

/**
 * Puts plain text on the system clipboard.
 */
object ClipboardHelper {
    fun copy(text: String?) {
        val manager = BaseApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null text becomes an empty clip, and the clip label is null.
        manager.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    }
}
