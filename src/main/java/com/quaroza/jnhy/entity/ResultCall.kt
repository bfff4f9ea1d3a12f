/*
 * Groups a required result string with three nullable counts defaulting to zero.
 */
package com.quaroza.jnhy.entity

data class ResultCall(
    var result: String,
    var redBag: Int? = 0,
    var gold: Int? = 0,
    var value: Int? = 0
)
