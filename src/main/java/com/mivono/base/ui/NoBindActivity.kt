/*
 * Base activity that shows fragments in one container by hiding and showing them instead of
 * replacing them, and keeps the visible one in currentFragment. navigateFragment, remove and hide
 * all update that field in their own transaction, and onBackPressed asks it first whether back is
 * consumed. onCreate and onNewIntent run initBar, beforeInit and onInit in that order, so
 * subclasses can prepare state in beforeInit before onInit. Clicks are ignored when ClickUtils
 * reports a rapid click, and request exceptions are turned into toasts or a token-expiry callback.
 */
package com.mivono.base.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.mivono.common.ClickUtils
import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.exceptions.ServerException
import com.mivono.utils.Toast

@SuppressLint("Registered")
abstract class NoBindActivity : AppCompatActivity(), View.OnClickListener {

    val keyOfBundle: String = "bundleParams"

    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * Default container for navigateFragment; closeAction also uses it to choose which fragment to
     * show next.
     */
    @get:IdRes
    abstract var containerId: Int

    /**
     * Fragment last made visible; navigateFragment hides it before showing another, and it may be
     * null after the last one is closed.
     */
    var currentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBar()
        beforeInit()
        onInit()
    }

    abstract fun onInit()



    open fun beforeInit() {}

    //Reuse lifecycle function
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initBar()
        beforeInit()
        onInit()
    }

    /**
     * Makes the status bar transparent and hides the navigation bar.
     */
    open fun initBar() {
        val bar =
            ImmersionBar.with(this)
        bar.transparentStatusBar()
        bar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        bar.init()
    }

    override fun onClick(v: View?) {
        if (ClickUtils.isRapidClick()) {
            return
        }
        if (v != null) {
            click(v)
        }
    }


    /**
     * Hides the current fragment, then shows the fragment already registered under tag or adds a
     * new one from factory, all in one transaction; a non-null bundle replaces the target's
     * arguments in both cases.
     */
    fun navigateFragment(
        tag: String,
        factory: () -> Fragment,
        bundle: Bundle? = null,
        @IdRes containerId: Int = this.containerId,
        fakeReplace: Boolean = false
    ) {
        supportFragmentManager.beginTransaction().apply {
            currentFragment?.let { hide(it) }
            var newTag = tag
            val existing = supportFragmentManager.findFragmentByTag(tag)
            val targetFragment = if (existing != null && existing != currentFragment) {
                bundle?.let {
                    existing.arguments = it
                }
                show(existing)
                existing
            } else {
                // Navigating to the current fragment again: drop it and add a fresh one under a unique tag
                if (existing != null && existing == currentFragment) {
                    newTag += System.currentTimeMillis()
                    currentFragment?.let { remove(it) }
                }
                factory().also { fragment ->
                    bundle?.let {
                        fragment.arguments = it
                    }
                    add(containerId, fragment, newTag)
                }
            }

            // Stores the tag actually used, so the default arguments of remove() and hide() find
            // this fragment even under a timestamped tag.
            if (targetFragment is BaseFragment<*>)
                targetFragment.defaultTag = newTag

            // Allows the commit after the activity state has been saved, accepting that the change
            // may be lost on restore.
            commitAllowingStateLoss()

            currentFragment = targetFragment
        }
    }

    open fun click(view: View) {}


    /**
     * The default tag is null when the current fragment is not a BaseFragment, and then nothing
     * happens.
     */
    fun remove(tag: String? = (currentFragment as? BaseFragment<*>)?.defaultTag) {
        closeAction(tag, CLOSE_ACTION_REMOVE)
    }


    fun hide(tag: String? = (currentFragment as? BaseFragment<*>)?.defaultTag) {
        closeAction(tag, CLOSE_ACTION_HIDE)
    }

    /**
     * Removes or hides the fragment with tag, then shows the last BaseFragment in containerId
     * other than that one and makes it current, or sets current to null when none is found.
     */
    private fun closeAction(tag: String?, action: Int) {
        if (tag == null) {
            return
        }
        supportFragmentManager.beginTransaction().run {
            val target = supportFragmentManager.findFragmentByTag(tag)
            target?.let {
                if (action == CLOSE_ACTION_REMOVE) {
                    this.remove(it)
                } else {
                    this.hide(it)
                }
            }
            // With one fragment or fewer nothing else can be shown, so current becomes null.
            val top = if (supportFragmentManager.fragments.size > 1) {
                supportFragmentManager.fragments.findLast {
                    it is BaseFragment<*> && it != target && it.id == containerId
                }
            } else null

            if (top != null) show(top)
            currentFragment = top
            commitAllowingStateLoss()
        }
    }

    /**
     * Server messages are shown only when non-null; a client error with code 401 goes to
     * handleTokenExpired instead of a toast.
     */
    open fun handleFailure(exception: Exception) {
        when (exception) {
            is NetworkException -> {
                Toast.show(exception.message)
            }

            is ServerException -> {
                exception.message?.let {
                    Toast.show(it)
                }
            }

            is ClientException -> {
                if (exception.code == 401) {
                    handleTokenExpired()
                } else {
                    Toast.show(exception.message)
                }
            }

            else -> {
                Toast.show("")
            }
        }
    }

    open fun handleTokenExpired() {

    }

    open fun toast(message: String) {
        Toast.show(message)
    }

    /**
     * Falls back to the default back action unless the current fragment is an added, attached
     * BaseFragment whose onBackPressed returns true.
     */
    override fun onBackPressed() {

        if (currentFragment == null || !currentFragment!!.isAdded || currentFragment!!.isDetached) {
            super.onBackPressed()
            return
        }
        if (currentFragment is BaseFragment<*>) {
            if (!(currentFragment as BaseFragment<*>).onBackPressed()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }

    }

    companion object {
        private const val CLOSE_ACTION_HIDE = 2
        private const val CLOSE_ACTION_REMOVE = 1
    }


}
