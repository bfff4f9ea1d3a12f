package usecase

import app.network.base.ConfigRepository
import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.quaroza.jnhy.entity.ShowRealName

/**
 * Asks whether the user must still verify their real name; params with no value are left out.
 */
class RealNameUseCase(private val repository: ConfigRepository) : UseCase<ShowRealName, Map<String, Any?>>() {
    override suspend fun run(params: Map<String, Any?>): Either<Exception, ShowRealName> {
        val query = HashMap<String, Any>()
        params.forEach { (key, value) -> if (value != null) query[key] = value }
        return repository.queryRealName(query)
    }
}
