/*
 * Use case that takes no input and returns the withdrawal page data from the repository, passing
 * its Either result through unchanged.
 */
package app.withdraw

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.quaroza.jnhy.entity.WithdrawData

class WithdrawDataUseCase(private val repository: WithdrawRepository) :
    UseCase<WithdrawData, Unit>() {
    override suspend fun run(params: Unit): Either<Exception, WithdrawData> {
        return repository.fetchPage()
    }
}
