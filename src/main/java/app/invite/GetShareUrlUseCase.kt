/*
 * Use case that takes no input and returns the repository's share URL result unchanged, either an
 * Exception or a ShareUrl.
 */
package app.invite

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.quaroza.jnhy.entity.ShareUrl

class GetShareUrlUseCase(val repository: UserRepository) : UseCase<ShareUrl, Unit>() {
    override suspend fun run(params: Unit): Either<Exception, ShareUrl> {
        return repository.getShareUrl()
    }
}
