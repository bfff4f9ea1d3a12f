/*
 * Looks up a stored row by key and converts its JSON text into the caller's type. Every failure
 * becomes a Left holding ClientException code 2001.
 */
package app.data.repository

import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.GsonHelper
import com.mivono.data_core.repository.BaseRepository

/**
 * 持久化
 */
class AppEntitiesRepository : BaseRepository {

    /**
     * Gives three Left outcomes with different messages: a null conversion result, any exception
     * from lookup or conversion, and a missing row that reaches the final return.
     */
    suspend inline fun <reified T> query(key: String): Either<Exception, T> {
        try {
            val query = database().entitiesDao().query(key)
            if (query != null) {
                val entity = GsonHelper.toEntity(query.entity, T::class.java) ?: return Either.Left(ClientException(2001, "未查询到数据1"))
                return Either.Right(entity)
            }
        } catch (e: Exception) {
            return Either.Left(ClientException(2001, "查询异常"))
        }
        return Either.Left(ClientException(2001, "未查询到数据2"))
    }
}
