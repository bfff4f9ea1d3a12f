/*
 * Wraps a payload of any type in the result field of a BaseBean.
 */
package com.quaroza.jnhy.entity

import com.mivono.data_core.model.BaseBean

data class WrapperEntity<T>(
    var result: T,
) : BaseBean()
