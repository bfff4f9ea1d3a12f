package com.quaroza.jnhy.business.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mivono.base.vm.BaseViewModel
import com.quaroza.jnhy.global.GlobalInstance

/**
 * The signed-in user's nickname and avatar for the profile pages.
 */
class ProfileViewModel : BaseViewModel() {

    val textLiveData = MutableLiveData<String>()

    val imageLiveData = MutableLiveData<String>()

    fun nickname(): LiveData<String> = textLiveData

    /**
     * Reads the current user again, e.g. after a new login.
     */
    fun refresh() {
        val user = GlobalInstance.user
        textLiveData.value = user?.nickName ?: ""
        imageLiveData.value = user?.photoUrl ?: ""
    }
}
