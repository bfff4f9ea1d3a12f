package com.quaroza.jnhy.entity

/**
 * Device ids sent to the game.
 */
data class HardwareInfo(
    var deviceId: String = "",
    var oaid: String = "",
    var androidId: String = "",
    var mac: String = ""
)
