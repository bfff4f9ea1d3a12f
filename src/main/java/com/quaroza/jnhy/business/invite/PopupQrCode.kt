/*
 * Shows the share link as a QR code in a fragment. initView reads the URL from the "shareUrl"
 * argument, draws a square image 146 dp wide, and makes the image and the title close the popup.
 * The saved-state methods carry the URL field across recreation under the same key.
 */
package com.quaroza.jnhy.business.invite

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import com.mivono.base.ui.BaseFragment
import com.mivono.extension.view.dipToPx
import com.quaroza.jnhy.R
import com.quaroza.jnhy.databinding.PopupQrcodeBinding
import image.loader.AvatarBitmapLoader

class PopupQrCode : BaseFragment<PopupQrcodeBinding>() {
  private var shareUrl: String? = null
  override fun getLayoutId(): Int = R.layout.popup_qrcode

  override fun onViewClicked(v: View) {
    super.onViewClicked(v)
    when (v.id) {
      R.id.qrcode_image, R.id.title_text -> {
        remove()
      }
    }
  }

  override fun initView() {
    binding.qrcodeImage.setOnClickListener(this)
    binding.titleText.setOnClickListener(this)
    shareUrl = arguments?.getString("shareUrl")

    shareUrl?.let {
      // The size is converted to device pixels, so it is 292 px at a density of 2.0; if the
      // written file cannot be decoded, decodeFile returns null and the image view stays empty.
      val qrPx = 146.dipToPx.toInt()
      // the generator returns the path of the written QR image file
      binding.qrcodeImage.setImageBitmap(
        BitmapFactory.decodeFile(AvatarBitmapLoader.generateQrImage(it, qrPx, qrPx))
      )
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString("shareUrl", shareUrl)
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    savedInstanceState?.apply {
      shareUrl = getString("shareUrl")
    }
  }
}
