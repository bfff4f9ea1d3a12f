package config

import app.network.base.ConfigRepository
import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.mivono.device.DeviceInfo
import com.quaroza.jnhy.entity.VersionCheckEntity

/**
 * Asks the server whether a newer version of this app is out.
 */
class CheckVersionUseCase(private val repository: ConfigRepository) : UseCase<VersionCheckEntity, Unit>() {
    override suspend fun run(params: Unit): Either<Exception, VersionCheckEntity> {
        return repository.checkVersion(DeviceInfo.appVersion)
    }
}
