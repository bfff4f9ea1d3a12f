/*
 * Shows the user's nickname and routes each button on the account page to a sub-page, a
 * game-bridge action or a clipboard copy. initView registers this fragment as click listener for
 * every button and observes the nickname LiveData. onResume then has ProfileViewModel re-read the
 * current user, so the name is refreshed each time the page returns. onViewClicked dispatches on
 * the clicked view's id.
 */
package com.quaroza.jnhy.business.profile

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.EventReporter
import clipboard.ClipboardHelper
import com.mivono.base.ui.NoBindActivity
import com.mivono.base.ui.VMFragment
import com.mivono.common.AlienScreeUtils
import com.mivono.utils.Toast
import com.quaroza.jnhy.R
import com.quaroza.jnhy.business.market.MarketUnregisteredFragment
import com.quaroza.jnhy.business.splash.AgreementFragment
import com.quaroza.jnhy.business.splash.PrivacyFragment
import com.quaroza.jnhy.databinding.FragmentProfileBinding
import com.quaroza.jnhy.global.GlobalInstance
import org.cocos2dx.javascript.bridge.EventHandler

/**
 * The account page opened from the game ("navigateProfile"): nickname, about, agreement, privacy,
 * account deletion, clear cache, logout and copy of the nickname or user id.
 */
class ProfileFragment : VMFragment<FragmentProfileBinding, ProfileViewModel>() {

    /**
     * The last nickname emitted, which the copy-text button copies; it stays empty until the first
     * emission.
     */
    private var copyText = ""

    override fun initView() {
        EventReporter.trackPageView("")
        binding.actionBar.titleText.setText(R.string.account_center)

        activity?.let {
            // Only when an activity is attached, the back button's top margin is set to the value
            // AlienScreeUtils.getSafeTopInset returns for that activity.
            binding.actionBar.backButton.layoutParams = (binding.actionBar.backButton.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                topMargin = AlienScreeUtils.getSafeTopInset(it)
            }
            binding.actionBar.backButton.visibility = View.VISIBLE
        }

        binding.privacyButton.setOnClickListener(this)
        binding.unregisterButton.setOnClickListener(this)
        binding.aboutButton.setOnClickListener(this)
        binding.agreementButton.setOnClickListener(this)
        binding.actionBar.backButton.setOnClickListener(this)
        binding.clearCacheButton.setOnClickListener(this)
        binding.logoutButton.setOnClickListener(this)
        binding.copyTextButton.setOnClickListener(this)
        binding.copyIdButton.setOnClickListener(this)

        // The observer is tied to the fragment's lifecycle; its values come from refresh in
        // onResume.
        viewModel.nickname()
            .observe(this) { name ->
                binding.userNameText.text = name
                copyText = name
            }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, after initView, so the observer receives the user as read at that
        // moment.
        viewModel.refresh()
    }

    override fun getLayoutId(): Int = R.layout.fragment_profile

    override fun onViewClicked(v: View) {
        super.onViewClicked(v)
        when (v.id) {
            // Each sub-page is opened through navigateFragment with its class name and a factory
            // that builds a new instance.
            R.id.about_button -> navigateFragment(AboutFragment::class.java.name, { AboutFragment() })
            R.id.agreement_button -> navigateFragment(AgreementFragment::class.java.name, { AgreementFragment() })
            R.id.privacy_button -> navigateFragment(PrivacyFragment::class.java.name, { PrivacyFragment() })
            R.id.unregister_button -> navigateFragment(MarketUnregisteredFragment::class.java.name, { MarketUnregisteredFragment() })
            R.id.back_button -> onBackPressed()
            R.id.clear_cache_button -> EventHandler.clearCache()
            // Logout needs a NoBindActivity host; in any other activity the click does nothing.
            R.id.logout_button -> (activity as? NoBindActivity)?.let { EventHandler.logout(it) }
            R.id.copy_text_button -> {
                ClipboardHelper.copy(copyText)
                Toast.show("")
            }
            R.id.copy_id_button -> {
                // The user id is read from GlobalInstance at click time, unlike the nickname,
                // which is held in copyText.
                ClipboardHelper.copy(GlobalInstance.userId)
                Toast.show("")
            }
        }
    }

    override val vmType: Class<ProfileViewModel>
        get() = ProfileViewModel::class.java

    override fun initData() {
        binding.viewModel = viewModel
    }
}
