package com.quaroza.jnhy.entity

/**
 * income is in yuan; friendDiffReward is passed on to PopupStep as "reward".
 */
data class InviteDataModel(
    var income: Double = 0.0,
    var friendCount: Int = 0,
    var validCondition: Int = 0,
    var validPrenticeDesc: String? = null,
    var friendDiffReward: Int = 0,
    var newCoopConf: StepReward? = null
)
