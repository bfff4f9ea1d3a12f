package usecase

import app.network.base.AccountRepository
import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase

/**
 * Sends a risk-control report (device id, type and user) to the backend.
 */
class ReportRiskUseCase(private val repository: AccountRepository) : UseCase<Any, Map<String, Any>>() {
    override suspend fun run(params: Map<String, Any>): Either<Exception, Any> = repository.reportRisk(params)
}
