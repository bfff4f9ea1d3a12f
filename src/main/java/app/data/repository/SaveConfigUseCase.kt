/*
 * Stores a CommonConfig as JSON in the entity table under its runtime class name. It updates an
 * existing row or inserts a new one, and returns any thrown exception as a Left.
 */
package app.data.repository

import com.mivono.data_core.database.CoreDatabase
import com.mivono.data_core.database.entity.AppEntities
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.GsonHelper
import com.mivono.data_core.interactor.UseCase
import com.quaroza.jnhy.entity.CommonConfig

class SaveConfigUseCase : UseCase<Unit, CommonConfig>() {

    override suspend fun run(params: CommonConfig): Either<Exception, Unit> {
        try {
            val dao = CoreDatabase.getDatabase().entitiesDao()
            // The key is the full name of params' runtime class, so a reader must query with that
            // exact string to find the row.
            val name = params::class.java.name
            val query = dao.query(name)
            // A null JSON result makes !! throw, and the catch below returns that as a Left.
            val json = GsonHelper.toJson(params)!!
            val entities = AppEntities(name, json)
            // Checking for the row first decides between update and insert for that key.
            if (query != null) {
                dao.update(entities)
            } else {
                dao.insert(entities)
            }
            return Either.Right(Unit)
        } catch (e: Exception) {
            return Either.Left(e)
        }
    }
}
