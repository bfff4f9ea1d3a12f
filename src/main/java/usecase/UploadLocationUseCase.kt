/*
 * Passes the params map unchanged, null values included, to the account repository's location
 * upload and returns its Either.
 */
package usecase

import app.network.base.AccountRepository
import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase

/**
 * Uploads the user's last location fix.
 */
class UploadLocationUseCase(private val repository: AccountRepository) : UseCase<Any, Map<String, Any?>>() {
    override suspend fun run(params: Map<String, Any?>): Either<Exception, Any> = repository.uploadLocation(params)
}
