/*
 * Builds the MonitorStatsManager from the Android Context and the CounterDao resolved in the Koin
 * scope. MonitorStatsModule registers it with single, so both lookups run only on first injection
 * and later injections reuse that instance.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.database.daos.CounterDao
import com.pelmelix.m2sdk.logger.monitor_stats.MonitorStatsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MonitorStatsManagerFactory : Function2<Scope, ParametersHolder, MonitorStatsManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MonitorStatsManager {
        return MonitorStatsManager(
            context = p1.get<Context>(),
            counterDao = p1.get<CounterDao>()
        )
    }
}
