/*
 * Base banner adapter that inflates every page from the market ad item layout and keeps its
 * thumbnail view in a holder; subclasses bind each data item to that holder.
 */
package com.quaroza.jnhy.business.market

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quaroza.jnhy.R
import com.youth.banner.adapter.BannerAdapter

abstract class BannerImageAdapter<T>(datas: List<T>) :
    BannerAdapter<T, BannerImageAdapter.BannerViewHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_market_ad, parent, false)
        return BannerViewHolder(view)
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! throws when the holder is created if the inflated layout has no iv_thumb view.
         */
        val thumbView: ImageView = itemView.findViewById<ImageView>(R.id.iv_thumb)!!
    }
}
