package com.quaroza.jnhy.entity

/**
 * force: 0 optional update, 1 mandatory update, anything else no update.
 */
data class VersionCheckEntity(
    var force: Int = -1,
    var downloadUrl: String? = null,
    var desc: String? = null
)
