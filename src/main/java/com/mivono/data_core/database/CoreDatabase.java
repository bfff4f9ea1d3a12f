package com.mivono.data_core.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.mivono.data_core.database.entity.AppEntities;

/**
 * The app's Room database: JSON rows keyed by name. init must run before the first use.
 */
@Database(entities = {AppEntities.class}, version = 1, exportSchema = false)
public abstract class CoreDatabase extends RoomDatabase {
    public static CoreDatabase database;

    public abstract AppEntitiesDao entitiesDao();

    public static void init(Context context) {
        database = Room.databaseBuilder(context.getApplicationContext(), CoreDatabase.class, "core.db").build();
    }

    public static CoreDatabase getDatabase() {
        return database;
    }
}
