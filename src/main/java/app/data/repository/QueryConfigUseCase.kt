/*
 * Loads a CommonConfig whose row key is the params string, and deserializes the row's stored JSON
 * into it.
 */
package app.data.repository

import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.GsonHelper
import com.mivono.data_core.interactor.UseCase
import com.quaroza.jnhy.entity.CommonConfig

class QueryConfigUseCase(
    private val repository: AppEntitiesRepository,
) : UseCase<CommonConfig, String>() {
    /**
     * Gives the same three outcomes as AppEntitiesRepository.query for a fixed type. Code 2001 is
     * shared by all three, so only the message tells them apart.
     */
    override suspend fun run(params: String): Either<Exception, CommonConfig> {
        try {
            // The DAO comes from the injected repository, unlike SaveConfigUseCase, which reads
            // CoreDatabase directly.
            val dao = repository.database().entitiesDao()
            val query = dao.query(params)
            if (query != null) {
                val entity = GsonHelper.toEntity(query.entity,CommonConfig::class.java) ?: return Either.Left(ClientException(2001, "未查询到数据1"))
                return Either.Right(entity)
            }
        } catch (e: Exception) {
            return Either.Left(ClientException(2001, "查询异常"))
        }
        return Either.Left(ClientException(2001, "未查询到数据2"))
    }
}
