/*
 * Fragment base that gives each subclass a view model during onCreateView: after the parent builds
 * the view, it creates the view model, observes its exceptions and messages, runs initData and
 * then, only with saved state, restoreState. Failures become toasts, except a client 401, which is
 * forwarded to the host activity when that activity is a NoBindActivity.
 */
package com.mivono.base.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.mivono.base.vm.BaseViewModel
import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.exceptions.ServerException
import com.mivono.utils.Toast

@SuppressLint("Registered")
abstract class VMFragment<Binding : ViewDataBinding, VM : BaseViewModel> : BaseFragment<Binding>() {

    lateinit var viewModel: VM

    abstract val vmType: Class<VM>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val vw = super.onCreateView(inflater, container, savedInstanceState)
        viewModel = createViewModel()

        // Using viewLifecycleOwner stops these observers when the view is destroyed, even if the
        // fragment itself stays.
        viewModel.exceptions.observe(viewLifecycleOwner, ::handleRequestFailure)

        viewModel.messages.observe(viewLifecycleOwner, ::showToast)

        initData()

        savedInstanceState?.let { restoreState(it) }

        return vw
    }

    /**
     * Level 0 makes a fresh instance each call, level 1 shares the activity's instance with its
     * other fragments, and any other value, including the default 2, scopes it to this fragment.
     */
    open fun createViewModel(scopeLevel: Int = 2): VM {
        return when (scopeLevel) {
            0 -> ViewModelProvider.AndroidViewModelFactory.getInstance(
                requireActivity().application
            ).create(
                vmType
            )

            1 -> ViewModelProvider(requireActivity()).get(vmType)

            else -> ViewModelProvider(this).get(vmType)
        }
    }

    /**
     * 在 [onCreateView] 中调用，数据初始化
     */
    abstract fun initData()

    /**
     * 在 [onCreateView] 中调用，用来恢复因意外而销毁的 View 的状态
     */
    open fun restoreState(bundle: Bundle) {

    }

    open fun showToast(message: String) {
        Toast.show(message)
    }

    open fun handleRequestFailure(e: Exception) {

        when (e) {
            is NetworkException -> {
                Toast.show(e.message)
            }

            is ServerException -> {
                // Unlike the activity, the message is passed on without a null check.
                Toast.show(e.message)
            }

            is ClientException -> {
                if (e.code == 401) {
                    handleTokenExpired()
                } else {
                    Toast.show(e.message)
                }
            }

            else -> {
                Toast.show("")
            }
        }
    }

    /**
     * Does nothing when the host activity is not a NoBindActivity.
     */
    open fun handleTokenExpired() {
        requireActivity().let {
            if (it is NoBindActivity) {
                it.handleTokenExpired()
            }
        }
    }


}
