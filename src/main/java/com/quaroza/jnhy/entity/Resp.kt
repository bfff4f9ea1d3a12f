/*
 * Pairs a nullable message text with a nullable success flag.
 */
package com.quaroza.jnhy.entity

import com.mivono.data_core.model.BaseBean

data class Resp(
    var message: String?,
    var success: Boolean?
) : BaseBean()
