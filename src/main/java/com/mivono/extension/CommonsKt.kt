/*
 * Kotlin extensions for starting activities and showing toasts through the project's Toast helper.
 */
@file:JvmName("CommonsKt")

package com.mivono.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.mivono.base.ui.NoBindActivity
import com.mivono.utils.Toast

fun NoBindActivity.startActivity(to: Class<out NoBindActivity>, bundle: Bundle? = null) {
    try {
        startActivity(Intent(this, to).apply {
            // The bundle, when given, travels nested under keyOfBundle instead of as top-level
            // extras; a missing activity is only logged.
            if (bundle != null) putExtra(keyOfBundle, bundle)
        })
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

fun showToastText(text: String?) {
    // Null or empty text shows nothing.
    if (!text.isNullOrEmpty()) Toast.show(text)
}

fun Activity.showToast(@StringRes strRid: Int) = Toast.show(getString(strRid))
fun Fragment.showToast(@StringRes strRid: Int) = Toast.show(getString(strRid))
