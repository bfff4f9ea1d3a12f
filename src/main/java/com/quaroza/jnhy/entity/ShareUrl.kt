/*
 * Holds a url, content text and user details, all nullable and null by default.
 */
package com.quaroza.jnhy.entity

data class ShareUrl(
    var url: String? = null,
    var content: String? = null,
    var userId: String? = null,
    var nickName: String? = null,
    var userHeadImg: String? = null,
    var bgimage: String? = null,
)
