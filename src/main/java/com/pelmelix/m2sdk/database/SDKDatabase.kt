/*
 * Room database type: each abstract accessor hands out one DAO, and SDKDatabase_Impl supplies
 * them. VERSION is the schema version that this implementation passes to its open helper and
 * builds its identity strings from.
 */
package com.pelmelix.m2sdk.database

import androidx.room.RoomDatabase
import com.pelmelix.m2sdk.database.daos.BadSignalsDao
import com.pelmelix.m2sdk.database.daos.CounterDao
import com.pelmelix.m2sdk.database.daos.CrashDao
import com.pelmelix.m2sdk.database.daos.LocationDao
import com.pelmelix.m2sdk.database.daos.MNSIDao
import com.pelmelix.m2sdk.database.daos.NDTDao
import com.pelmelix.m2sdk.database.daos.NoSignalMNSIDao
import com.pelmelix.m2sdk.database.daos.WifiDao

/** The SDK's Room database "sdk-db" (DatabaseProvider), version 5 after DatabaseMigration1-4. */
abstract class SDKDatabase : RoomDatabase() {
    abstract fun counterDao(): CounterDao
    abstract fun locationLogDao(): LocationDao
    abstract fun wifiConnectivityDao(): WifiDao
    abstract fun mobileSignalNetworkDao(): MNSIDao
    abstract fun networkDiagnosticsDao(): NDTDao
    abstract fun noNetworkSignalDao(): NoSignalMNSIDao
    abstract fun badSignalsDao(): BadSignalsDao
    abstract fun crashDao(): CrashDao

    companion object {
        /**
         * SDKDatabase_Impl reads this for the open helper's version and for its identity strings,
         * giving sdk-db-v5 with the value 5.
         */
        const val VERSION = 5
    }
}
