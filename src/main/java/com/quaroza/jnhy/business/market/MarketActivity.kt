/*
 * Hosts the market screens: a ViewPager2 with six tab pages that cannot be swiped and are switched
 * by the bottom radio group, plus flContainer for fragments opened over the tabs. Back is first
 * offered to the fragment in flContainer, and if that fragment does not consume it, tryFinish
 * applies a double-press exit. onInit also schedules the delayed app initialization six seconds
 * after start in lifecycleScope, so it is dropped if the activity is destroyed first.
 */
package com.quaroza.jnhy.business.market

import android.os.Bundle
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.bootstrap.AppInitializer
import com.mivono.adapt.AutoSize
import com.mivono.base.ui.BaseActivity
import com.mivono.base.ui.BaseFragment
import com.mivono.extension.showToast
import com.quaroza.jnhy.R
import com.quaroza.jnhy.databinding.ActivityMarketBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MarketActivity: BaseActivity<ActivityMarketBinding>() {

    private var lastBackPressTime: Long = 0
    private var currentTab: Int = -1

    /**
     * The setter ignores its argument, so the container always stays flContainer.
     */
    override var containerId: Int
        get() = R.id.flContainer
        set(value) {}

    override val layoutId: Int
        get() = R.layout.activity_market

    /**
     * The visible fragment opened over the tabs (in flContainer) gets first claim on back; if it
     * does not consume it, or none is open, the double-press exit check runs. The tab pages share
     * the fragment manager but are never removed by back.
     */
    override fun onBackPressed() {

        // All four checks must pass; a fragment in another container, or one that is not a
        // BaseFragment, goes straight to tryFinish.
        if (currentFragment?.isAdded == true
            && currentFragment?.isDetached?.not() == true
            && currentFragment?.id == containerId
            && currentFragment is BaseFragment<*>) {
            if ((currentFragment as BaseFragment<*>).onBackPressed().not()) {
                tryFinish()
            }
        } else {
            tryFinish()
        }
    }

    fun tryFinish() {
        val currentTimeMillis = System.currentTimeMillis()
        // The activity exits only when two presses fall within 800 ms: presses at 0 and 500 ms
        // exit, while presses at 0 and 1000 ms show the toast twice. The timestamp is updated on
        // every press, and the first press always shows the toast because lastBackPressTime starts
        // at 0.
        if (currentTimeMillis - lastBackPressTime < 800L) {
            super.onBackPressed()
        } else {
            showToast(R.string.app_backToast)
        }
        lastBackPressTime = currentTimeMillis
    }

    override fun initBar() {
        super.initBar()
    }

    override fun onInit() {
        lifecycleScope.launch {
            delay(6L * 1000)
            AppInitializer.delayedInit()
        }
        AutoSize.adapt(this, application)

        binding.bottomBar.rgBottom.setOnCheckedChangeListener(::onTabChanged)
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Positions 0 and 5 have their own fragments; positions 1 to 4 share
                // MarketOthersFragment and are told apart by the flag argument holding the
                // position.
                return when (position) {
                    0 -> MarketHomeFragment()
                    5 -> MarketProfileFragment()
                    else -> MarketOthersFragment().apply {
                        arguments = Bundle().apply {
                            putInt("flag", position)
                        }
                    }
                }
            }

            override fun getItemCount(): Int = 6
        }
    }


    private fun onTabChanged(radioGroup: RadioGroup, checkedId: Int) {
        // Selecting the same id again does nothing; the mapped index is applied only when it is
        // below the adapter's itemCount.
        if (currentTab == checkedId) return
        val index = when (checkedId) {
            R.id.rbHome -> 0
            R.id.rbGrid -> 1
            R.id.rbMall -> 2
            R.id.rbVideo -> 3
            R.id.rbMine -> 4
            R.id.rbProfile -> 5
            else -> binding.viewPager.childCount
        }

        if (index < (binding.viewPager.adapter?.itemCount ?: 0)) {
            binding.viewPager.setCurrentItem(index, true)
        }
        currentTab = checkedId
    }
}
