/*
 * Use case whose Int parameter is the productId. It submits a signed withdrawal through the
 * repository and returns the repository's Either.
 */
package app.withdraw

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase

/** 提交提现申请 */
class WithdrawUseCase(private val repository: WithdrawRepository) : UseCase<Any, Int>() {
    override suspend fun run(params: Int): Either<Exception, Any> {
        return repository.submitWithdraw(params)
    }
}
