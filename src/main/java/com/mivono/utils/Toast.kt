/*
 * Shows centered custom toasts from the application context. showWithIcon inflates a TextView
 * layout, sets its text and an optional top icon, then hands it to showView. showView builds the
 * toast, wraps its handler with SafelyHandlerWrapper and shows it, logging any failure.
 */
package com.mivono.utils

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.mivono.base.R
import com.mivono.base.ui.BaseApplication

object Toast {
    /**
     * Passes resId 0, which sets no drawable, so the toast is text only.
     */
    fun show(any: Any?) = showWithIcon(any, resId = 0)

    fun showView(view: View, duration: Int) {
        try {
            val toast = BaseApplication.instance.run { android.widget.Toast(this) }
            toast.view = view
            toast.duration = duration
            toast.setGravity(Gravity.CENTER, 0, 0)
            SafelyHandlerWrapper.wrapToastHandler(toast)
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("InflateParams")
    fun showWithIcon(any: Any?, resId: Int, duration: Int = android.widget.Toast.LENGTH_SHORT) {
        any ?: return
        // A null message or a negative icon id shows nothing.
        if (0 > resId) return
        val view = BaseApplication.instance.run {
            (LayoutInflater.from(this).inflate(R.layout.base__toast, null) as TextView).also {
                // An Int is taken as a string resource id; anything else is shown through
                // toString.
                when (any) {
                    is Int -> it.setText(any)
                    else -> it.text = any.toString()
                }
                it.setCompoundDrawablesWithIntrinsicBounds(
                    0, resId, 0, 0
                )
            }
        }
        showView(view, duration)
    }
}
