package com.quaroza.jnhy.common.component

import com.mivono.base.ui.NoBindActivity
import com.quaroza.jnhy.R

/**
 * Hosts a WebFragment for the bundle passed under keyOfBundle ("linkUrl", "title").
 */
class WebActivity : NoBindActivity() {

    override val layoutId: Int
        get() = R.layout.activity_web

    override var containerId: Int = R.id.web_container

    override fun onInit() {
        setContentView(layoutId)
        navigateFragment(WebFragment::class.java.name, { WebFragment() }, intent.getBundleExtra(keyOfBundle))
    }
}
