/*
 * Room row that stores a string entity under a string key. insertOrUpdate saves it on the IO
 * dispatcher by querying the key, then inserting or updating.
 */
package com.mivono.data_core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.mivono.data_core.database.CoreDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Entity(tableName = "app_entities")
data class AppEntities(
    @PrimaryKey(autoGenerate = false)
    var key: String,
    var entity: String
) {

    fun insertOrUpdate() {
        // Fire-and-forget: the call returns before the write finishes, and no result or error
        // reaches the caller.
        GlobalScope.launch(Dispatchers.IO) {
            val dao = CoreDatabase.getDatabase().entitiesDao()
            val query = dao.query(this@AppEntities.key)
            if (query == null) {
                dao.insert(this@AppEntities)
            } else {
                dao.update(this@AppEntities)
            }
        }
    }
}
