package com.quaroza.jnhy.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which permissions to ask for on the channels listed (comma separated, or "all") from a version on.
 */
@Parcelize
data class PermissionConf(
    var channel: String = "",
    var version: String = "",
    var phone: PermissionItem = PermissionItem(),
    var location: PermissionItem = PermissionItem(),
    var storage: PermissionItem = PermissionItem()
) : Parcelable

/**
 * apply: ask at all; force: ask every time instead of at most every two days.
 */
@Parcelize
data class PermissionItem(
    var apply: Boolean = false,
    var force: Boolean = false
) : Parcelable
