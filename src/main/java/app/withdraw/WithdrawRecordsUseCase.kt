/*
 * Use case that takes no input and returns the list of withdrawal records by delegating to
 * WithdrawRepository.fetchRecords, returning its Either as it is.
 */
package app.withdraw

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.quaroza.jnhy.entity.WithdrawRecord

class WithdrawRecordsUseCase(private val repository: WithdrawRepository) : UseCase<List<WithdrawRecord>, Unit>() {
    override suspend fun run(params: Unit): Either<Exception, List<WithdrawRecord>> {
        return repository.fetchRecords()
    }
}
