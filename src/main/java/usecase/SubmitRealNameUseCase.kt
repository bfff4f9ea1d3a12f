/*
 * Hands the request body, already built by the caller, unchanged to the config repository's
 * real-name submission and returns its Either of exception or result.
 */
package usecase

import app.network.base.ConfigRepository
import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import okhttp3.RequestBody

/**
 * Submits the name and ID number the user entered.
 */
class SubmitRealNameUseCase(private val repository: ConfigRepository) :
    UseCase<ConfigRepository.RealNameResult, RequestBody>() {
    override suspend fun run(params: RequestBody): Either<Exception, ConfigRepository.RealNameResult> {
        return repository.submitRealName(params)
    }
}
