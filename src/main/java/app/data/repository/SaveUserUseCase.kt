/*
 * Stores a User as JSON in the entity table, keyed by its runtime class name, so every save
 * targets the same single row.
 */
package app.data.repository

import com.mivono.data_core.database.CoreDatabase
import com.mivono.data_core.database.entity.AppEntities
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.GsonHelper
import com.mivono.data_core.interactor.UseCase
import com.quaroza.jnhy.entity.User

class SaveUserUseCase : UseCase<Unit, User>() {
    override suspend fun run(params: User): Either<Exception, Unit> {
        return try {
            val dao = CoreDatabase.getDatabase().entitiesDao()
            // The !! makes a null Gson result throw, which the catch below turns into Either.Left.
            val entities = AppEntities(params.javaClass.name, GsonHelper.toJson(params)!!)
            // This lookup decides between update and insert, depending on whether a row with this
            // key already exists.
            if (dao.query(params.javaClass.name) != null) {
                dao.update(entities)
            } else {
                dao.insert(entities)
            }
            Either.Right(Unit)
        } catch (e: Exception) {
            Either.Left(e)
        }
    }
}
