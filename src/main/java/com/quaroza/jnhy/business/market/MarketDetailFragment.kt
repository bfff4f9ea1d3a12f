/*
 * Shows one market item passed in the arguments: its title on the toolbar, its rich-text content,
 * and its first picture, loaded from a URL built from the picture's file name. Tapping the picture
 * opens a full-size overlay in photoView. A long press there opens a bottom popup whose save and
 * share actions work on the bitmap that photoView holds. Back presses close these layers from the
 * top down: the popup first, then the overlay, then the base behavior.
 */
package com.quaroza.jnhy.business.market

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.mivono.base.ui.BaseFragment
import com.mivono.common.AlienScreeUtils
import com.mivono.common.ClickUtils
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.quaroza.jnhy.R
import com.quaroza.jnhy.databinding.FragmentMarketDetailBinding
import com.quaroza.jnhy.entity.MarketItem
import text.RichTextRender
import image.ImageSaver
import kotlinx.coroutines.launch

class MarketDetailFragment : BaseFragment<FragmentMarketDetailBinding>() {
    private var marketItem: MarketItem? = null
    /**
     * Set in initView once the item is read, and reused by the full-size overlay, so both views
     * load the same address.
     */
    private var imageUrl: String = ""

    /**
     * The popup is built on first access, which can be a long press or just the isShowing check in
     * onBackPressed. Its two text views send clicks to onViewClicked through this.
     */
    private val popupWindow: PopupWindow by lazy {
        PopupWindow().also { pop ->
            val contentView =
                LayoutInflater.from(context).inflate(R.layout.layout_image_dialog, null)
            pop.contentView = contentView.also { view ->
                view.findViewById<TextView>(R.id.saveTo)?.setOnClickListener(this)
                view.findViewById<TextView>(R.id.repeal)?.setOnClickListener(this)
            }
            pop.width = ViewGroup.LayoutParams.MATCH_PARENT
            pop.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun onViewClicked(v: View) {
        super.onViewClicked(v)
        when (v.id) {
            R.id.tv_back -> onBackPressed()
            // The overlay loads the same URL again into the zoomable photoView and then makes the
            // container visible.
            R.id.imageView -> {
                Glide.with(this).load(imageUrl).into(this.binding.photoView)
                this.binding.relativeLayout.visibility = View.VISIBLE
            }

            R.id.relativeLayout -> {
                if (popupWindow.isShowing) {
                    popupWindow.dismiss()
                }
            }

            // Saving works only when photoView holds a BitmapDrawable with a bitmap. It runs in
            // lifecycleScope, so it is cancelled with the fragment's lifecycle. The popup is
            // dismissed in every case.
            R.id.saveTo -> {
                val drawable = this.binding.photoView.drawable
                if (drawable is BitmapDrawable) {
                    val bitmap = drawable.bitmap
                    if (bitmap != null) {
                        lifecycleScope.launch {
                            ImageSaver.saveBitmap(context, bitmap)
                        }
                    }
                }
                popupWindow.dismiss()
            }

            // Sharing has the same bitmap checks and also needs an attached context. It runs
            // synchronously, without a coroutine.
            R.id.repeal -> {
                val drawable = this.binding.photoView.drawable
                if (drawable is BitmapDrawable) {
                    val bitmap = drawable.bitmap
                    if (bitmap != null) {
                        context?.let {
                            ImageSaver.shareBitmap(it, bitmap)
                        }
                    }
                }
                popupWindow.dismiss()
            }
        }
    }

    /**
     * Each true return means one layer was closed and the back press was consumed. The overlay is
     * hidden with INVISIBLE, which makes the VISIBLE check fail on the next press.
     */
    override fun onBackPressed(): Boolean {
        return if (popupWindow.isShowing) {
            popupWindow.dismiss()
            true
        } else if (this.binding.relativeLayout.visibility == View.VISIBLE) {
            this.binding.relativeLayout.visibility = View.INVISIBLE
            true
        } else super.onBackPressed()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val mBind = this.binding
        this.activity?.let { activity ->
            val params = mBind.toolbar.layoutParams as? CollapsingToolbarLayout.LayoutParams
            // Pushes the toolbar below the screen's top cutout or status area by using the inset
            // as its top margin.
            params?.topMargin = AlienScreeUtils.getSafeTopInset(activity)
            mBind.toolbar.layoutParams = params
            mBind.toolbar.visibility = View.VISIBLE
        }
        mBind.toolbar.setNavigationOnClickListener {
            if (ClickUtils.isRapidClick()) return@setNavigationOnClickListener
            onBackPressed()
        }
        mBind.toolbar.setNavigationIcon(R.drawable.back_icon)

        mBind.relativeLayout.setOnClickListener(this)
        // Returning true consumes the long press, so no click is fired after it.
        mBind.photoView.setOnLongClickListener {
            popupWindow.showAtLocation(mBind.root, Gravity.BOTTOM, 0, 0);
            true
        }

        arguments?.getInt("flag", 1)
        // If the arguments hold no "keyEntity" item, nothing below runs and imageUrl stays unset.
        this.marketItem = arguments?.getParcelable("keyEntity")
        this.marketItem?.let { item ->
            this.binding.toolbar.title = item.title

            RichTextRender.getInstance().render(item.content, this.binding.textView)

            // Only the first picture is used. For example, a path "a/b/p42" gives fileName "p42",
            // and the URL then ends in "p42.jpg".
            val picPath = item.pics?.takeIf { it.isNotEmpty() }?.elementAt(0).orEmpty()
            val fileName = picPath.substring(picPath.lastIndexOf('/') + 1)
            this.binding.imageView.tag = fileName
            this.binding.imageView.setOnClickListener(this)


            this.imageUrl = "https://images.example/fsnc2/images/$fileName.jpg"
            Glide.with(this).load(imageUrl).into(this.binding.imageView)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_market_detail
}
