/*
 * Deletes the stored entity row with the given key through the core DAO, returning
 * Either.Right(Unit), or Either.Left with any thrown exception.
 */
package app.data.repository

import com.mivono.data_core.database.CoreDatabase
import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase

class DeleteAppEntityUseCase : UseCase<Unit, String>() {
    override suspend fun run(params: String): Either<Exception, Unit> {
        return try {
            val dao = CoreDatabase.getDatabase().entitiesDao()
            dao.delete(params)
            Either.Right(Unit)
        } catch (e: Exception) {
            Either.Left(e)
        }
    }
}
