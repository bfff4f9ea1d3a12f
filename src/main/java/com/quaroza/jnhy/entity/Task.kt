/*
 * Task record whose extra JSON string is unpacked into target and count by parseExtra, which must
 * run before those two fields are read.
 */
package com.quaroza.jnhy.entity

import com.mivono.data_core.model.BaseBean
import org.json.JSONException
import org.json.JSONObject

data class Task(
    var desc: String? = "",
    var extra: String? = "",
    var rewardMax: Int = 0,
    var rewardMin: Int = 0,
    var state: Int = 0,
    var taskId: Int = 0,
    var taskTimes: Int? = 0,
    var title: String? = "",
    var type: String = "",

    var target: Int = 0,   //extra 解析的
    var count: Int = 0     //extra 解析的
) : BaseBean() {
    fun parseExtra() {
        extra?.let {
            try {
                JSONObject(it).apply {
                    // optInt gives 0 for a missing or non-numeric key; bad JSON is only logged and
                    // leaves both fields unchanged.
                    target = optInt("target")
                    count = optInt("count")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
