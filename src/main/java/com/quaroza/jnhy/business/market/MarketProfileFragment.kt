/*
 * Shows the account center screen backed by ProfileViewModel. initView places the back button
 * below the safe top inset, binds the personalized-recommendation switch to a flag stored in MMKV,
 * makes this fragment the click listener for the buttons and keeps each nickname it observes for
 * copying. onResume asks the view model to refresh every time the screen comes back to the front.
 * onViewClicked picks the action by view id: opening a sub-screen, clearing the cache, logging out
 * or copying to the clipboard. initData gives the view model to the layout binding.
 */
package com.quaroza.jnhy.business.market

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.EventReporter
import clipboard.ClipboardHelper
import com.mivono.base.ui.NoBindActivity
import com.mivono.base.ui.VMFragment
import com.mivono.common.AlienScreeUtils
import com.mivono.data_core.share.CoreMMKV
import com.mivono.utils.Toast
import com.quaroza.jnhy.R
import com.quaroza.jnhy.business.profile.ProfileViewModel
import com.quaroza.jnhy.business.splash.AgreementFragment
import com.quaroza.jnhy.business.splash.PrivacyFragment
import com.quaroza.jnhy.databinding.FragmentMarketMineBinding
import com.quaroza.jnhy.global.GlobalInstance
import org.cocos2dx.javascript.bridge.EventHandler

class MarketProfileFragment : VMFragment<FragmentMarketMineBinding, ProfileViewModel>() {

    /**
     * Holds the latest nickname from the view model; it stays at its initial value until the first
     * emission arrives.
     */
    private var copyText = ""

    override fun initView() {
        EventReporter.trackPageView("")
        binding.actionBar.titleText.setText(R.string.account_center)

        activity?.let {
            // The top margin is set to the safe top inset so the button sits below the status
            // area, and the params are assigned back so the view lays out again.
            binding.actionBar.backButton.layoutParams = (binding.actionBar.backButton.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                topMargin = AlienScreeUtils.getSafeTopInset(it)
            }
        }

        // The listener is attached before the stored value is restored, so setting isChecked below
        // can fire it and write the same value back.
        binding.personalizedSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            CoreMMKV.mmkv.encode("openPersonalizedRecommend", isChecked)
        }
        // Falls back to false when the key has never been written.
        binding.personalizedSwitch.isChecked = CoreMMKV.mmkv.decodeBool("openPersonalizedRecommend", false)

        initListener()

        // Observed with the fragment as lifecycle owner, so updates stop when the fragment's
        // lifecycle ends.
        viewModel.nickname()
            .observe(this) { name ->
                binding.userNameText.text = ""
                copyText = name
            }
    }

    /**
     * onViewClicked below handles each of these nine ids.
     */
    private fun initListener() {
        binding.privacyButton.setOnClickListener(this)
        binding.unregisterButton.setOnClickListener(this)
        binding.aboutButton.setOnClickListener(this)
        binding.agreementButton.setOnClickListener(this)
        binding.actionBar.backButton.setOnClickListener(this)
        binding.clearCacheButton.setOnClickListener(this)
        binding.logoutButton.setOnClickListener(this)
        binding.copyTextButton.setOnClickListener(this)
        binding.copyIdButton.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so profile data reloads after the user returns from a sub-screen.
        viewModel.refresh()
    }

    override fun getLayoutId(): Int = R.layout.fragment_market_mine

    override fun onViewClicked(view: View) {
        super.onViewClicked(view)
        // Ids with no branch here are ignored.
        when (view.id) {
            R.id.about_button -> {
                EventReporter.trackClick("", "")
                navigateFragment(MarketAboutFragment::class.java.name, { MarketAboutFragment() })
            }
            R.id.agreement_button -> {
                EventReporter.trackClick("", "")
                navigateFragment(AgreementFragment::class.java.name, { AgreementFragment() })
            }
            R.id.back_button -> onBackPressed()
            R.id.clear_cache_button -> {
                EventHandler.clearCache()
            }
            R.id.logout_button -> {
                EventReporter.trackClick("", "")
                (activity as? NoBindActivity)?.let {
                    EventHandler.logout(it)
                }
            }
            R.id.privacy_button -> {
                EventReporter.trackClick("", "")
                navigateFragment(PrivacyFragment::class.java.name, { PrivacyFragment() })
            }
            R.id.unregister_button -> {
                EventReporter.trackClick("", "")
                navigateFragment(MarketUnregisteredFragment::class.java.name, { MarketUnregisteredFragment() })
            }

            R.id.copy_text_button -> {
                EventReporter.trackClick("", "")
                // Copies the cached nickname from the observer, not the label's text.
                ClipboardHelper.copy(copyText)
                Toast.show("")
            }

            R.id.copy_id_button -> {
                // The id comes from GlobalInstance, not from the view model.
                ClipboardHelper.copy(GlobalInstance.userId)
                Toast.show("")
            }
        }
    }

    /**
     * Supplies the ViewModel class that VMFragment uses for viewModel.
     */
    override val vmType: Class<ProfileViewModel>
        get() = ProfileViewModel::class.java

    override fun initData() {
        binding.viewModel = viewModel
    }
}
