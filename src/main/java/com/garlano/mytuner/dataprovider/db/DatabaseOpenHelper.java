package com.garlano.mytuner.dataprovider.db;

import android.content.Context;

import com.garlano.mytuner.dataprovider.db.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens "ituner.sqlite". On first use it creates every table of the schema and stores the schema
 * version ("1.50.0") under setting_key.database_version, where SqliteSchemaUtils reads it.
 */
public class DatabaseOpenHelper extends DaoMaster.OpenHelper {

    public static final String DATABASE_NAME = "ituner.sqlite";

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME);
    }

    @Override
    public void onCreate(Database db) {
        super.onCreate(db);
        db.execSQL("INSERT OR REPLACE INTO settings (key, value) VALUES (?, ?)",
                new Object[]{"setting_key.database_version", "1.50.0"});
    }
}
