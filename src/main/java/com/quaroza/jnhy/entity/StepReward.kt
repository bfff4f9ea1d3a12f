/*
 * Parcelable data holding a reward list and two display limits, filled by Gson from the snake_case
 * keys named in its SerializedName annotations.
 */
package com.quaroza.jnhy.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StepReward(
    @SerializedName(value = "first_step_reward")
    var firstRange: List<Int> = emptyList(),
    @SerializedName(value = "first_step_show")
    var firstLimit: Int = 0,
    @SerializedName(value = "second_step_show")
    var secondLimit: Int = 0,
) : Parcelable
