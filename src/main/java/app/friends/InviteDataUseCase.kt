/*
 * Use case that ignores its Unit parameter and returns the invite repository's fetchInviteData
 * result as is.
 */
package app.friends

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.quaroza.jnhy.entity.InviteDataModel

class InviteDataUseCase(private val repository: InviteRepository) :
    UseCase<InviteDataModel, Unit>() {
    override suspend fun run(params: Unit): Either<Exception, InviteDataModel> {
        return repository.fetchInviteData()
    }
}
