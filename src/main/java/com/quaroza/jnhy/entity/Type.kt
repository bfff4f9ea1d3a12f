/*
 * Describes an article's category by id, name and icon URL, and defaults every field so it can be
 * created empty.
 */
package com.quaroza.jnhy.entity

import java.io.Serializable

data class Type(
    var icon_url: String = "",
    var type_id: Int = 0,
    var type_name: String = ""
) : Serializable
