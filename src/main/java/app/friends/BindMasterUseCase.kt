/*
 * Use case that hands its string parameter to the invite repository's bindFriend and returns that
 * result unchanged.
 */
package app.friends

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase

class BindMasterUseCase(private val repository: InviteRepository) : UseCase<Any, String>() {

    override suspend fun run(params: String): Either<Exception, Any> {
        return repository.bindFriend(params)
    }
}
