/*
 * Holds one optional message text, null when none is given.
 */
package com.quaroza.jnhy.entity

data class UserMessage(
    var message: String? = null
)
