/*
 * Describes one withdrawal record whose fields Gson fills from the JSON keys named in the
 * annotations; every field is nullable and has a default value.
 */
package com.quaroza.jnhy.entity

import com.google.gson.annotations.SerializedName

data class WithdrawRecord
(
    @SerializedName("amount")
    val amount: Int? = 0, // 金额
    @SerializedName("channel")
    val channel: Int? = 0, // 渠道
    @SerializedName("createTime")
    val createTime: String? = "", // 时间
    @SerializedName("status")
    val status: Int? = 0, // 状态
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("updateTime")
    val updateTime: String? = ""
)
