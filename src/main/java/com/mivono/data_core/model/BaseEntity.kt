/*
 * Generic response envelope whose Gson field names accept alternates, such as state or status for
 * code.
 */
package com.mivono.data_core.model

import com.google.gson.annotations.SerializedName

data class BaseEntity<T>(
    @field:SerializedName(value = "code", alternate = ["state", "status"]) var code: Int,
    @field:SerializedName(value = "message", alternate = ["msg", "errorMsg", "errorMessage"]) var message: String?,
    @field:SerializedName(value = "data", alternate = ["result"]) var data: T?
) {
    /**
     * Success means code is one of seven listed values; any other, such as 201, is failure.
     */
    fun isSuccess(): Boolean {
        return code == 0 || code == 100 || code == 200 || code == 20018 || code == 60003 || code == 1000 || code == 1001
    }
}
