/*
 * Adds a view model to the data-binding base activity: beforeInit creates it, sends its exceptions
 * to handleFailure and its messages to toast, then calls observeData, all before onInit runs.
 */
package com.mivono.base.ui

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.mivono.base.vm.BaseViewModel

@SuppressLint("Registered")
abstract class VMActivity<Binding : ViewDataBinding, VM : BaseViewModel> : BaseActivity<Binding>() {

    lateinit var viewModel: VM

    abstract val vmType: Class<VM>

    override fun beforeInit() {
        viewModel = createViewModel()

        viewModel.exceptions.observe(this, ::handleFailure)

        viewModel.messages.observe(this, ::toast)

        observeData()

    }

    /**
     * Level 0 builds a new instance on each call; any other value, including the default, uses the
     * activity's store.
     */
    open fun createViewModel(scopeLevel: Int = 1): VM {
        return when (scopeLevel) {
            0 -> ViewModelProvider.AndroidViewModelFactory.getInstance(
                application
            ).create(vmType)

            else -> ViewModelProvider(this).get(vmType)
        }
    }

    abstract fun observeData()

}
