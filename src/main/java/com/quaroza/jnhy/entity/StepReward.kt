package com.quaroza.jnhy.entity

import android.os.Parcelable
import json.JsonName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be passed between Android components; firstRange defaults to an empty list.
 */
@Parcelize
data class StepReward(
    @JsonName(value = "first_step_reward")
    var firstRange: List<Int> = emptyList(),
    @JsonName(value = "first_step_show")
    var firstLimit: Int = 0,
    @JsonName(value = "second_step_show")
    var secondLimit: Int = 0,
) : Parcelable
