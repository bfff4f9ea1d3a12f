/*
 * A base fragment that inflates its layout through data binding. Once the view exists, it hides
 * the system bars with ImmersionBar and then calls initView. Navigation and removal are passed to
 * the hosting NoBindActivity and do nothing under any other host type. Clicks on views that use
 * this fragment as listener reach onViewClicked unless ClickUtils reports a rapid click.
 */
package com.mivono.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.mivono.common.ClickUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

abstract class BaseFragment<Binding : ViewDataBinding> :
        Fragment(),
        View.OnClickListener {
    lateinit var binding: Binding

    var defaultTag: String = ""

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun onViewClicked(v: View) {}

    abstract fun initView()

    open fun onBackPressed(): Boolean {
        // This removes by the fragment manager's tag for this fragment, not defaultTag, and always
        // reports the back press as handled.
        remove(tag)
        return true
    }

    fun <F : Fragment> navigateFragment(
            tag: String,
            factory: () -> F,
            bundle: Bundle? = null
    ) {
        (activity as? NoBindActivity)?.navigateFragment(tag, factory, bundle)
    }

    fun remove(targetTag: String? = defaultTag) {
        (activity as? NoBindActivity)?.remove(targetTag)
    }

    override fun onClick(v: View?) {
        if (v != null && ClickUtils.isRapidClick().not()) {
            onViewClicked(v)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
                inflater, getLayoutId(), container, false
        )
        binding.lifecycleOwner = this
        if (binding.root.id == View.NO_ID) {
            binding.root.id = View.generateViewId()
        }
        // Making the root clickable sends taps on its empty area through onClick as well.
        binding.root.setOnClickListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).run {
            hideBar(BarHide.FLAG_HIDE_BAR)
            init()
        }
        initView()
    }

}
