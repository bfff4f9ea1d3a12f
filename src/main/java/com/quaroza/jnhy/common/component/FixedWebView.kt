package com.quaroza.jnhy.common.component

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The app's WebView for its web pages; created from the application context so a page never
 * holds on to the activity.
 */
class FixedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context.applicationContext, attrs, defStyleAttr)
