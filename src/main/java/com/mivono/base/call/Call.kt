package com.mivono.base.call

/**
 * A callback without a value.
 */
fun interface Call {
    fun call()
}
