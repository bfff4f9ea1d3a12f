/*
 * Mutable record linking two ids, with a status, a creation time, an optional name and image, and
 * a scaled value.
 */
package com.quaroza.jnhy.entity

class SecondFriend {
    var grandMasterId = 0
    var discipleId = 0
    var status = 0
    var createTime: Long = 0
    var discipleName: String? = null
    var discipleImg: String? = null
    private var tributeValue = 0f
    fun setTributeValue(tributeValue: Float) {
        this.tributeValue = tributeValue
    }

    /**
     * Divides the stored raw value by 10000, so setting 25000 reads back as 2.5.
     */
    fun getTributeValue(): Float {
        return tributeValue / 10000f
    }
}
