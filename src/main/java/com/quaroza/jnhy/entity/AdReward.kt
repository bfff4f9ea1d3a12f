package com.quaroza.jnhy.entity

/**
 * The answer to a rewarded-video report; nothing reads its fields.
 */
class AdReward
