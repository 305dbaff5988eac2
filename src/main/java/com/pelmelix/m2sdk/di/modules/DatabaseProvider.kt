/*
 * Builds the Room SDKDatabase in a file named sdk-db from the Context in the Koin scope, adding
 * the four given migrations.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import com.pelmelix.m2sdk.database.SDKDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DatabaseProvider(
    private val migration1: Migration,
    private val migration2: Migration,
    private val migration3: Migration,
    private val migration4: Migration
) : (Scope, ParametersHolder) -> SDKDatabase {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): SDKDatabase {
        // Each call creates a new database object, so callers must keep it as a single, as
        // DatabaseModule does. No destructive fallback is set, so an unmigratable version fails on
        // open.
        return Room.databaseBuilder(
            scope.get<Context>(),
            SDKDatabase::class.java,
            "sdk-db"
        ).apply {
            addMigrations(
                migration1,
                migration2,
                migration3,
                migration4
            )
        }.build()
    }

}
