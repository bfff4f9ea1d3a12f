/*
 * Data-binding adapters for the friends screens: one sets visibility from a count, one shows an
 * image URL or a fixed image resource, and one shows a nickname or fixed text.
 */
package app.friends

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.mivono.base.glide.GlideApp

object BindingAdapters {
    @BindingAdapter("showIfZero")
    @JvmStatic
    fun bindShowIfZero(view: View, count: Int) {
        // A positive count hides the view but keeps its layout space (INVISIBLE), while zero or a
        // negative count shows it; for example 3 hides it and 0 shows it.
        view.visibility = if (count > 0) View.INVISIBLE else View.VISIBLE
    }


    @BindingAdapter("switchInviteIfNull")
    @JvmStatic
    fun bindImage(imageView: ImageView, url: String?) {
        if (url.isNullOrEmpty()) {
            imageView.background = null
            // Default invite image
            imageView.setImageResource(2131558510)
        } else {
            GlideApp.with(imageView.context).load(url).into(imageView)
        }
    }

    @BindingAdapter("switchTextNick")
    @JvmStatic
    fun bindText(textView: TextView, nick: String?) {
        textView.text = if (nick.isNullOrEmpty()) "邀请好友" else nick
    }
}
