package com.quaroza.jnhy.entity

/**
 * The withdraw page data; nothing reads its fields.
 */
class WithdrawData
