/*
 * Takes no input and returns the account repository's unregister answer unchanged, as an Either of
 * exception or result.
 */
package usecase

import app.network.base.AccountRepository
import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase

/**
 * Deletes the signed-in account on the backend.
 */
class UnregisterUseCase(private val repository: AccountRepository) : UseCase<Any, Unit>() {
    override suspend fun run(params: Unit): Either<Exception, Any> = repository.unregister()
}
