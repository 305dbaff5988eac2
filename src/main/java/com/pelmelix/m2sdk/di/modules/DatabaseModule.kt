/*
 * Registers the Room database and its eight DAOs as Koin singletons. The database is built once
 * with four migrations. Each DAO definition fetches that same instance through its provider, so
 * all DAOs share one database.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.database.SDKDatabase
import com.pelmelix.m2sdk.database.daos.BadSignalsDao
import com.pelmelix.m2sdk.database.daos.CounterDao
import com.pelmelix.m2sdk.database.daos.CrashDao
import com.pelmelix.m2sdk.database.daos.LocationDao
import com.pelmelix.m2sdk.database.daos.MNSIDao
import com.pelmelix.m2sdk.database.daos.NDTDao
import com.pelmelix.m2sdk.database.daos.NoSignalMNSIDao
import com.pelmelix.m2sdk.database.daos.WifiDao
import org.koin.dsl.module

val DatabaseModule = module {

    // The migrations are added in this order, but Room selects a migration path by each
    // migration's start and end versions, not by list position.
    single<SDKDatabase> {
        DatabaseProvider(
            DatabaseMigration1(),
            DatabaseMigration2(),
            DatabaseMigration3(),
            DatabaseMigration4(),
        ).invoke(this, it)
    }

    // `it` is the ParametersHolder Koin hands each definition; every DAO provider here ignores it.
    single<CounterDao> { CounterDaoProvider.invoke(this, it) }
    single<LocationDao> { LocationLogDaoProvider.invoke(this, it) }
    single<WifiDao> { WifiDaoProvider.invoke(this, it) }
    single<MNSIDao> { MobileSignalDaoProvider.invoke(this, it) }
    single<NDTDao> { NetworkDiagnosticsDaoProvider.invoke(this, it) }
    single<NoSignalMNSIDao> { NoNetworkSignalDaoProvider.invoke(this, it) }
    single<BadSignalsDao> { BadSignalsDaoProvider.invoke(this, it) }
    single<CrashDao> { CrashDaoProvider.invoke(this, it) }
}
