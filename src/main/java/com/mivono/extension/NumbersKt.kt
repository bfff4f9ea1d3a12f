/*
 * Clamps a float into a range.
 */
@file:JvmName("NumbersKt")

package com.mivono.extension

/**
 * Raises to min, then lowers to max: 5f.clamp(0f, 3f) gives 3f.
 */
fun Float.clamp(min: Float, max: Float): Float = Math.min(Math.max(this, min), max)
