package com.quaroza.jnhy.entity

/**
 * Sent to the game to turn its sound on or off.
 */
data class GameVoice(
    var gameVoice: Boolean = true
)
