package com.fendatix.changan.database;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Builds the local database configuration from dbName and dbVersion. Each call runs
 * Realm.init(context) first and creates a new builder, so every caller gets a new configuration
 * object.
 */
public class DatabaseHelper {

    private static String dbName = "changan.database";
    private static int dbVersion = 1;

    public static RealmConfiguration getConfig(Context context) {
        Realm.init(context);
        return new RealmConfiguration.Builder()
                .name(dbName)
                .schemaVersion(dbVersion)
                .deleteRealmIfMigrationNeeded()
                .build();
    }

}
