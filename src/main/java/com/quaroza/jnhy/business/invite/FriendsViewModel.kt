/*
 * Requests friends page by page through FriendsListUseCase on viewModelScope and publishes the
 * growing list in friends. Failures go to postException and leave the list unchanged.
 */
package com.quaroza.jnhy.business.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.friends.FriendsListUseCase
import app.friends.InviteRepository
import com.mivono.base.vm.BaseViewModel
import com.quaroza.jnhy.entity.FriendsModel

/**
 * Pages through all of the user's friends (status 0), pageSize at a time.
 */
class FriendsViewModel : BaseViewModel() {

    private val pageSize = 20
    /**
     * Last page loaded successfully; loadMore asks for the one after it.
     */
    private var pageIndex = 1

    private val _friends = MutableLiveData<List<FriendsModel.Friend>>()
    val friends: LiveData<List<FriendsModel.Friend>> = _friends

    private val friendsUseCase by lazy {
        FriendsListUseCase(InviteRepository.RepositoryHolder.getRepository())
    }

    fun refresh() = load(1)

    fun loadMore() = load(pageIndex + 1)

    private fun load(page: Int) {
        friendsUseCase(
            HashMap<String, Any>().apply {
                put("pageIndex", page)
                put("pageSize", pageSize)
                put("status", 0)
            },
            viewModelScope
        ) {
            it.fold(::postException) { model ->
                val list = model.friendList ?: emptyList()
                // Advanced only on success, so a failed loadMore asks for the same page next time.
                pageIndex = page
                // Page 1 replaces the list and later pages append to it; for example, 20 items
                // plus a page of 7 gives 27.
                _friends.value = if (page == 1) list else (_friends.value ?: emptyList()) + list
            }
        }
    }
}
