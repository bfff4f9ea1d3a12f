package com.quaroza.jnhy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The background block at the top of the friends page; it draws only its background.
 */
class TopBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
