/*
 * Loads a User from the entity table: params is the row key, and the row's JSON entity text is
 * parsed into a User with Gson.
 */
package app.data.repository

import com.mivono.data_core.database.entity.AppEntities
import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.GsonHelper
import com.mivono.data_core.interactor.UseCase
import com.quaroza.jnhy.entity.User

class QueryUserUseCase(
    private val repository: AppEntitiesRepository,
) : UseCase<User, String>() {
    override suspend fun run(params: String): Either<Exception, User> {
        return try {
            val entities: AppEntities? = repository.database().entitiesDao().query(params)
            // A missing row and a failed parse both give code 2001; only the message differs ("…2"
            // vs "…1").
            if (entities == null) {
                Either.Left(ClientException(2001, "未查询到数据2"))
            } else {
                val bean = GsonHelper.toEntity(entities.entity, User::class.java)
                if (bean == null) {
                    Either.Left(ClientException(2001, "未查询到数据1"))
                } else {
                    Either.Right(bean)
                }
            }

        } catch (e: Exception) {
            // Any exception from the DAO or parsing becomes a 2001 ClientException, and the caught
            // exception is not passed on.
            Either.Left(ClientException(2001, "查询异常"))

        }
    }
}
