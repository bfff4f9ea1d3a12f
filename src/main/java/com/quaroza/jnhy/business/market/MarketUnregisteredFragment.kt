/*
 * Lets the user delete their account. initView shows the back button below the safe top inset and
 * wires the clicks. A click on unregister_button runs UnregisterUseCase in lifecycleScope. On
 * success it clears the global login state, then ends the app's tasks and kills the process. On
 * failure handleFailure turns the exception into a toast, except that a 401 client error goes to
 * the activity's token-expiry handling.
 */
package com.quaroza.jnhy.business.market

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.analytics.EventReporter
import app.network.base.AccountRepository
import usecase.UnregisterUseCase
import com.mivono.base.ui.BaseFragment
import com.mivono.base.ui.NoBindActivity
import com.mivono.common.AlienScreeUtils
import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.exceptions.ServerException
import com.mivono.utils.Toast
import com.quaroza.jnhy.R
import com.quaroza.jnhy.databinding.FragmentMarketUnregisteredBinding
import com.quaroza.jnhy.global.GlobalInstance

/**
 * 注销
 */
class MarketUnregisteredFragment @JvmOverloads constructor(qqGroup: String? = null) :
    BaseFragment<FragmentMarketUnregisteredBinding>() {

    /**
     * Built lazily, so the repository instance is only looked up on the first unregister attempt.
     */
    private val useCase : UnregisterUseCase by lazy {
        UnregisterUseCase(AccountRepository.Holder.instance)
    }

    override fun initView() {
        EventReporter.trackPageView("")
        activity?.let {
            binding.actionBar.backButton.layoutParams = (binding.actionBar.backButton.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                topMargin = AlienScreeUtils.getSafeTopInset(it)
            }
            binding.actionBar.backButton.visibility = View.VISIBLE
        }

        binding.actionBar.backButton.setOnClickListener(this)
        binding.textView.setOnClickListener(this)

        binding.actionBar.titleText.setText(R.string.hint_delete_account)
    }

    private fun handleFailure(it : Exception) {
        when(it) {
            is NetworkException -> {
                Toast.show(it.message)
            }
            is ServerException -> {
                Toast.show(it.message)
            }
            is ClientException -> {
                // Only a ClientException with code 401 counts as an expired token; every other
                // code shows the server's message.
                if (it.code == 401) {
                    onTokenExpired()
                } else {
                    Toast.show(it.message)
                }
            }
            else -> {
                // Exception types not listed above get a fixed toast instead of their own message.
                Toast.show("")
            }
        }
    }

    private fun onTokenExpired() {
        // requireActivity throws if the fragment is detached; if the host is not a NoBindActivity,
        // nothing happens.
        this@MarketUnregisteredFragment.requireActivity().let {
            (it as? NoBindActivity)?.apply { handleTokenExpired() }
        }
    }

    private fun exitApp(){
        //完全杀死APP当前进程，并且移除所有Activity，不留后患
        val activityManager =
            context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Finishing and removing each of the app's tasks closes every activity and takes it off
        // the recents list before the process dies.
        activityManager.appTasks.forEach {
            it.finishAndRemoveTask()
        }
        activityManager.killBackgroundProcesses(context?.packageName)

        // Killing its own process is the last step, because no code runs after it.
        Process.killProcess(Process.myPid())
    }

    override fun onViewClicked(view: View) {
        super.onViewClicked(view)
        when (view.id) {
            R.id.back_button -> onBackPressed()
            R.id.unregister_button -> {
                // The first function given to fold handles a failure and the second handles
                // success.
                useCase(Unit, lifecycleScope){ result ->
                    result.fold(
                        ::handleFailure
                    ) {
                        // Logout must come before exitApp, because exitApp kills the process and
                        // nothing after that call runs.
                        GlobalInstance.logout()
                        exitApp()
                        it
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_market_unregistered
}
