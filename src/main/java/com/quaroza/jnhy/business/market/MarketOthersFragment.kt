/*
 * Shows one whole HistoryStore list, chosen by the "flag" argument (1 to 4), under a matching
 * title once the store reports loaded. Rows are tagged with their position and route taps to
 * onViewClicked. onViewClicked opens MarketDetailFragment with the item and the same flag. Type 2
 * uses a row layout with up to three thumbnails; the other types show a single one.
 */
package com.quaroza.jnhy.business.market

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.news.HistoryStore
import com.bumptech.glide.Glide
import com.mivono.base.adapter.BaseAdapter
import com.mivono.base.ui.BaseFragment
import com.mivono.common.AlienScreeUtils
import com.mivono.widget.ItemDecoration
import com.quaroza.jnhy.R
import com.quaroza.jnhy.databinding.FragmentMarketRecyclerBinding
import com.quaroza.jnhy.entity.MarketItem

class MarketOthersFragment : BaseFragment<FragmentMarketRecyclerBinding>() {

    /**
     * Built in setupRecyclerView, which runs only after the data has loaded.
     */
    private lateinit var adapter: BaseAdapter<MarketItem>
    /**
     * initView overwrites this value from the arguments. The result picks the source list, the
     * title, the row layout and the flag passed to the detail page.
     */
    private var listType = 2
    /**
     * Filled by loadItems and given to the adapter as its data, so tags index straight into it.
     */
    private var items = mutableListOf<MarketItem>()
    override fun onViewClicked(v: View) {
        super.onViewClicked(v)
        val index=v.tag as? Int
        if (index!=null){
            // The tag is the row's layoutPosition, and the range check drops values outside the
            // current list.
            if (index in 0 .. items.size-1){
                navigateFragment(MarketDetailFragment::class.java.name, {
                    MarketDetailFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("keyEntity", items[index])
                            putInt("flag",listType)
                        }
                    }
                })
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_market_recycler

    override fun initView() {
        // Offsets the action bar by the safe top inset, as the home page does.
        activity?.let { activity ->
            val params = binding.actionBar.container.layoutParams as? ConstraintLayout.LayoutParams
            params?.apply {
                topMargin = AlienScreeUtils.getSafeTopInset(activity)
            }
            binding.actionBar.container.layoutParams = params
        }

        // Missing arguments and a missing key both give type 1.
        listType=arguments?.getInt("flag",1)?:1

        // Types 1, 3 and 4 have their own titles; type 2 and any other value use nanjil_ribao.
        binding.actionBar.titleText.setText(when(listType){
            1->R.string.village_news
            3->R.string.nanjing_nanjil
            4->R.string.nanjing_news
            else->R.string.nanjil_ribao
        })

        HistoryStore.loaded.observe(viewLifecycleOwner) { loaded ->
            if (loaded && items.isEmpty()) {
                loadItems()
                setupRecyclerView()
            }
        }
    }

    private fun setupRecyclerView() {
        // Only type 2 uses the local layout, with its three thumbnail views.
        adapter = BaseAdapter<MarketItem>(if (listType == 2) {
            R.layout.layout_market_fragment_item_local
        } else {
            R.layout.layout_market_fragment_item_other
        }).apply {
            data = items

            listener = { bean ->
                itemView.tag=layoutPosition
                itemView.setOnClickListener(this@MarketOthersFragment)
                setText(R.id.tvTitle, bean.title)
                if (listType == 2) {
                    // Up to three pictures fill ivThumb0, ivThumb1 and ivThumb2. Slots beyond the
                    // list size are cleared so a recycled row doesn't keep another item's images.
                    // For example, two pictures load ivThumb0 and ivThumb1 and clear ivThumb2.
                    bean.pics?.let {urlList->
                        if (urlList.isEmpty()){
                            return@let
                        }
                        val ivThumb0 = findView<ImageView>(R.id.ivThumb0)
                        val ivThumb1 = findView<ImageView>(R.id.ivThumb1)
                        val ivThumb2 = findView<ImageView>(R.id.ivThumb2)
                        val imageUrl = urlList[0]
                        // Rewrites each picture the same way: its last path segment goes into a
                        // fixed .jpg URL.
                        val tempName=imageUrl.substring(imageUrl.lastIndexOf('/')+1)
                        val realImageUrl="https://media.example/fsnc2/images/${tempName}.jpg"
                        Glide.with(this@MarketOthersFragment).load(realImageUrl).into(ivThumb0!!)
                        if (urlList.size>1){
                            val imageUrl = urlList[1]
                            val tempName=imageUrl.substring(imageUrl.lastIndexOf('/')+1)
                            val realImageUrl="https://media.example/fsnc2/images/${tempName}.jpg"
                            Glide.with(this@MarketOthersFragment).load(realImageUrl).into(ivThumb1!!)
                        } else {
                            Glide.with(this@MarketOthersFragment).clear(ivThumb1!!)
                        }
                        if (urlList.size>2){
                            val imageUrl = urlList[2]
                            val tempName=imageUrl.substring(imageUrl.lastIndexOf('/')+1)
                            val realImageUrl="https://media.example/fsnc2/images/${tempName}.jpg"
                            Glide.with(this@MarketOthersFragment).load(realImageUrl).into(ivThumb2!!)
                        } else {
                            Glide.with(this@MarketOthersFragment).clear(ivThumb2!!)
                        }
                    }
                } else {
                    // The other layouts have one ivThumb view, which shows the first picture when
                    // there is one.
                    val imageView = findView<ImageView>(R.id.ivThumb)
                    imageView?.let {
                        val urlList = bean.pics
                        if (!urlList.isNullOrEmpty()){
                            val imageUrl = urlList[0]
                            val tempName=imageUrl.substring(imageUrl.lastIndexOf('/')+1)
                            val realImageUrl="https://media.example/fsnc2/images/${tempName}.jpg"
                            Glide.with(this@MarketOthersFragment).load(realImageUrl).into(it)
                        }
                    }
                }
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MarketOthersFragment.context)
            // Draws the same dashed grey dividers as the home list.
            addItemDecoration(ItemDecoration().apply {
                setColor(Color.parseColor("#FF999999"))
                setDashed(true)
            })
            // The qualified this picks the fragment's adapter field rather than the RecyclerView's
            // own adapter property.
            adapter=this@MarketOthersFragment.adapter
        }
    }

    private fun loadItems() {
        this.items.clear()

        // Any other type leaves items empty, and a null source does the same.
        when (listType) {
            1 -> HistoryStore.njNews?.let { items.addAll(it) }
            2 -> HistoryStore.njjNews?.let { items.addAll(it) }
            3 -> HistoryStore.flNews?.let { items.addAll(it) }
            4 -> HistoryStore.nyNews?.let { items.addAll(it) }
        }
    }

}
