package com.pelmelix.m2sdk.di.modules

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// Steps of sdk-db from version 1 up to 5. The DAOs of this build keep no tables, so there is no
// table to change on the way.
class DatabaseMigration1 : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {}
}

class DatabaseMigration2 : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {}
}

class DatabaseMigration3 : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {}
}

class DatabaseMigration4 : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {}
}
