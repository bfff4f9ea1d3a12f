/*
 * Holds a LiveData slot for a version-check result and a lazily created CheckVersionUseCase built
 * on the shared ConfigRepository instance.
 */
package com.quaroza.jnhy.business.update

import androidx.lifecycle.MutableLiveData
import app.network.base.ConfigRepository
import com.mivono.base.vm.BaseViewModel
import com.quaroza.jnhy.entity.VersionCheckEntity
import config.CheckVersionUseCase

class VersionCheckViewModel : BaseViewModel() {
    val versionLiveData = MutableLiveData<VersionCheckEntity>()
    private val repository by lazy { CheckVersionUseCase(ConfigRepository.ConfigRepositoryHolder.instance) }
}
