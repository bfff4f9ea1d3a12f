/*
 * Room DAO that reads, inserts, updates and deletes app_entities rows by their key column.
 */
package com.mivono.data_core.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.mivono.data_core.database.entity.AppEntities;

@Dao
public interface AppEntitiesDao {
    /**
     * Returns null when no row has this key.
     */
    @Query("SELECT * FROM app_entities WHERE `key` = :key")
    AppEntities query(String key);

    @Insert
    void insert(AppEntities entities);

    @Update
    void update(AppEntities entities);

    @Query("DELETE FROM app_entities WHERE `key` = :key")
    void delete(String key);
}
