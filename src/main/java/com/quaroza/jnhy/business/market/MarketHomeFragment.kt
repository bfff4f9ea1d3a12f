/*
 * Builds the market home page once HistoryStore reports its lists loaded. It shows a banner of
 * every third njjNews item and a vertical list of up to eight random items from each of njNews,
 * flNews and nyNews, mixed together. Both views send taps to onViewClicked, which reads an Int tag
 * from the tapped view to pick the item. Banner views carry their position, and list rows carry
 * their position plus the banner count. A tap opens MarketDetailFragment with the chosen item
 * under "keyEntity".
 */
package com.quaroza.jnhy.business.market

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.EventReporter
import app.glide.RadiusTransform
import app.news.HistoryStore
import com.bumptech.glide.Glide
import com.mivono.base.adapter.BaseAdapter
import com.mivono.base.ui.BaseFragment
import com.mivono.common.AlienScreeUtils
import com.mivono.data_core.share.CoreMMKV
import com.mivono.widget.ItemDecoration
import com.quaroza.jnhy.R
import com.quaroza.jnhy.databinding.FragmentMarketHomeBinding
import com.quaroza.jnhy.entity.MarketItem
import com.youth.banner.indicator.CircleIndicator

class MarketHomeFragment : BaseFragment<FragmentMarketHomeBinding>() {

    /**
     * Set in setupVerticalList, so it can only be read after the data has arrived.
     */
    private lateinit var verticalAdapter: BaseAdapter<MarketItem>
    /**
     * Set on the first true emission, so the lists and adapters are built only once even if loaded
     * reports true again.
     */
    private var dataLoaded = false
    /**
     * Its size is the offset that list rows add to their tags, so it must be filled before rows
     * are bound for taps to land on the right item.
     */
    private var bannerItems = mutableListOf<MarketItem>()
    /**
     * Filled by refreshMarketData; the vertical adapter is given this same list as its data.
     */
    private var shuffledItems = mutableListOf<MarketItem>()
    override fun onViewClicked(v: View) {
        super.onViewClicked(v)
        // Views without an Int tag are ignored, which includes banner items that had no picture.
        val index: Int? = v.tag as? Int
        if (index != null) {
            // Tags below bannerItems.size are banner positions, and higher tags are list rows
            // shifted by the banner count. For example, with 3 banner items, tag 5 gives realIndex
            // 2 and opens shuffledItems[2].
            if (index>= bannerItems.size){
                val realIndex=index-bannerItems.size
                // The range check drops tags that fall past the end of the list.
                if (realIndex in 0..(shuffledItems.size-1)){
                    navigateFragment(MarketDetailFragment::class.java.name, {
                        MarketDetailFragment().apply {
                            arguments=Bundle().apply {
                                putParcelable("keyEntity", shuffledItems[realIndex])
                            }
                        }
                    })
                }
            }else if (index in 0..(bannerItems.size-1)){
                navigateFragment(MarketDetailFragment::class.java.name, {
                    MarketDetailFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("keyEntity", bannerItems[index])
                        }
                    }
                })
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_market_home

    override fun initView() {
        EventReporter.trackPageView("主页")
        binding.actionBar.titleText.setText(R.string.app_name)

        // Moves the action bar down by the safe top inset, so it sits clear of the top of the
        // screen; this step is skipped when the fragment has no activity.
        activity?.let { activity ->
            val params = binding.actionBar.container.layoutParams as? ConstraintLayout.LayoutParams
            params?.apply {
                topMargin = AlienScreeUtils.getSafeTopInset(activity)
            }
            binding.actionBar.container.layoutParams = params
        }
        // The lists are read in the background; the page fills once they are in.
        HistoryStore.loaded.observe(viewLifecycleOwner) { loaded -> if (loaded && !dataLoaded) {
            dataLoaded = true
            refreshMarketData()
            // Only the first branch consults the stored openPersonalizedRecommend flag, which
            // defaults to true when unset.
            if ("major" == "huawei") {
                if (CoreMMKV.mmkv.decodeBool("openPersonalizedRecommend", true)) {
                    loadBanner()
                }
            } else {
                loadBanner()
            }
            // Runs after loadBanner, so the banner count used in row tags is already final.
            setupVerticalList()
        } }
    }

    private fun loadBanner() {
        // Keeps the items at indices 0, 3, 6 and so on, so 10 items give 4 banner entries.
        HistoryStore.njjNews?.forEachIndexed { index, marketItem ->
            if (index % 3 == 0) {
                bannerItems.add(marketItem)
            }
        }

        binding.banner.visibility = View.VISIBLE
        binding.textView.visibility=View.VISIBLE

        // Registers the banner against this fragment's lifecycle before its adapter and indicator
        // are set.
        binding.banner.addBannerLifecycleObserver(this).apply {
            setAdapter(object : BannerImageAdapter<MarketItem>(bannerItems){
                override fun onBindView(
                    holder: BannerImageAdapter.BannerViewHolder,
                    data: MarketItem,
                    position: Int,
                    size: Int
                ) {
                    val urlList=data.pics
                    // Items without pictures clear the image and tag a recycled holder kept, so
                    // tapping them does nothing.
                    if (urlList.isNullOrEmpty()){
                        Glide.with(this@MarketHomeFragment).clear(holder.thumbView)
                        holder.itemView.tag = null
                        return
                    }
                    val imageUrl = urlList[0]
                    // Takes the last path segment of the first picture, so "x/y/abc" gives "abc"
                    // and a value with no '/' is used whole. That segment goes into a fixed image
                    // URL with a .jpg suffix.
                    val tempName=imageUrl.substring(imageUrl.lastIndexOf('/')+1)
                    val realImageUrl="https://media.example/fsnc2/images/${tempName}.jpg"
                    holder.let {
                        Glide.with(this@MarketHomeFragment).load(realImageUrl).transform(RadiusTransform(8)).into(it.thumbView)
                        // The adapter position becomes the tag that onViewClicked treats as a
                        // banner index.
                        it.itemView.tag=position
                        it.itemView.setOnClickListener(this@MarketHomeFragment)
                    }
                }
            })
            setIndicator(CircleIndicator(this@MarketHomeFragment.context))
        }        
    }

    private fun setupVerticalList() {
        // 初始化垂直适配器
        verticalAdapter = BaseAdapter<MarketItem>(R.layout.layout_market_fragment_item_other).apply {
            data = shuffledItems
            listener = { bean ->
                setText(R.id.tvTitle, bean.title)
                val imageView = findView<ImageView>(R.id.ivThumb)
                imageView?.let {
                    val urlList = bean.pics
                    if (!urlList.isNullOrEmpty()) {
                        val imageUrl = urlList[0]
                        val tempName = imageUrl.substring(imageUrl.lastIndexOf('/') + 1)
                        val realImageUrl =
                            "https://media.example/fsnc2/images/${tempName}.jpg"
                        Glide.with(this@MarketHomeFragment).load(realImageUrl).into(it)
                    }
                }
                itemView.tag=layoutPosition+bannerItems.size
                itemView.setOnClickListener(this@MarketHomeFragment)
            }
            // This second click path passes the bound item directly and adds flag 2.
            itemClickListener = { index, _, bean ->
                navigateFragment(MarketDetailFragment::class.java.name, {
                    MarketDetailFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("keyEntity", bean)
                            putInt("flag",2)
                        }
                    }
                })
            }
        }

        // 设置RecyclerView
        binding.recyclerView.apply {
            // Draws dashed grey dividers between rows.
            addItemDecoration(ItemDecoration().apply {
                setColor(Color.parseColor("#FF999999"))
                setDashed(true)
            })
            layoutManager = LinearLayoutManager(this@MarketHomeFragment.context)
            adapter = verticalAdapter
        }
    }

    private fun refreshMarketData() {
        // Clearing first means a repeat call rebuilds the list instead of appending to it.
        shuffledItems.clear()

        // take(8) keeps up to 8 items of each source. A null source is skipped, so the list holds up
        // to 24 items.
        HistoryStore.njNews?.shuffled()?.take(8)?.let { nj ->
            shuffledItems.addAll(nj)
        }

        HistoryStore.flNews?.shuffled()?.take(8)?.let { fl ->
            shuffledItems.addAll(fl)
        }

        HistoryStore.nyNews?.shuffled()?.take(8)?.let { ny ->
            shuffledItems.addAll(ny)
        }

        // 最终打乱顺序
        shuffledItems.shuffle()
    }

}
