package com.mivono.base.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

abstract class BaseActivity<Binding : ViewDataBinding> :
        NoBindActivity(),
        View.OnClickListener {
    // The container always follows the binding root's id, so assignments are ignored.
    override var containerId: Int
        get() = binding.root.id
        set(value) {}

    lateinit var binding: Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Binding must exist before super.onCreate, which may read containerId or layoutId.
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        // A generated id gives the root a real container id when the layout declares none.
        if (binding.root.id == View.NO_ID) {
            binding.root.id = View.generateViewId()
        }
        containerId = binding.root.id
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent?) {
        // Re-inflates the whole layout on a new intent while no fragment is shown in it, so earlier
        // binding references become stale; shown fragments keep their container.
        if (supportFragmentManager.fragments.isEmpty()) {
            binding = DataBindingUtil.setContentView(this, layoutId)
            binding.lifecycleOwner = this
            if (binding.root.id == View.NO_ID) {
                binding.root.id = View.generateViewId()
            }
        }
        super.onNewIntent(intent)
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class VmScope

    companion object
}
