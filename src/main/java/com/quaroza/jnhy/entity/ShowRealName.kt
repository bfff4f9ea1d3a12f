/*
 * Holds a required show flag and an optional adult flag defaulting to null.
 */
package com.quaroza.jnhy.entity

import com.mivono.data_core.model.BaseBean

data class ShowRealName(
    var isShow: Boolean,
    var adultSymbol: Boolean? = null
) : BaseBean()
