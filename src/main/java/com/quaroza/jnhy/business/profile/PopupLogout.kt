/*
 * Shows a logout confirmation whose clicks all go to onViewClicked. Confirming dismisses the
 * popup, asks the host activity to open LoginFragment flagged as a re-login, then drops the cached
 * session. The logo and close icons only dismiss it. initView must register the three listeners
 * for any of this to run.
 */
package com.quaroza.jnhy.business.profile

import android.os.Bundle
import android.view.View
import com.mivono.base.ui.BaseFragment
import com.mivono.base.ui.NoBindActivity
import com.quaroza.jnhy.R
import com.quaroza.jnhy.business.splash.LoginFragment
import com.quaroza.jnhy.databinding.PopupLogoutBinding
import session.SessionManager

class PopupLogout : BaseFragment<PopupLogoutBinding>() {

    override fun getLayoutId(): Int = R.layout.popup_logout

    override fun onViewClicked(v: View) {
        super.onViewClicked(v)
        when (v.id) {
            R.id.confirmText -> {
                // Closes this popup first, so the login screen opened next is the current one.
                remove()
                (activity as NoBindActivity?)?.let {
                    // Navigation is requested from the host activity, since this popup was just
                    // removed. If there is no activity, no login screen opens, but the session is
                    // still cleared.
                    it.navigateFragment(
                        LoginFragment::class.java.name, {
                            LoginFragment().apply {
                                arguments = Bundle().apply {
                                    putBoolean("isReLogin", true)
                                }
                            }
                        })
                }
                // Clears the cached session after the login screen is requested.
                SessionManager.cache(null)
            }
            // Tapping the logo or close icon dismisses the popup without touching the session.
            R.id.logoIcon, R.id.closeIcon -> {
                remove()
            }
        }
    }

    override fun initView() {
        binding.confirmText.setOnClickListener(this)
        binding.logoIcon.setOnClickListener(this)
        binding.closeIcon.setOnClickListener(this)
    }

}
