package com.quaroza.jnhy.entity

/**
 * One page of the user's friends.
 */
data class FriendsModel(
    var friendList: List<Friend>? = null
) {
    data class Friend(
        var prenticeName: String? = null,
        var prenticeImg: String? = null
    )
}
