package com.quaroza.jnhy.entity

/**
 * The withdraw page: the balance in fen and the amounts that can be withdrawn.
 */
data class WithdrawData(
    var balance: Int = 0,
    var products: List<WithdrawProduct>? = null,
    var recordCount: Int = 0
)

data class WithdrawProduct(
    var productId: Int = 0,
    var amount: Int = 0,
    var title: String? = null,
    var enable: Boolean = false
)
