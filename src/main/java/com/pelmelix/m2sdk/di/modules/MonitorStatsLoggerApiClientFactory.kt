/*
 * Builds a MonitorStatsLoggerApiClient from two scope lookups, the NetworkClient and the Android
 * Context. ApiClientModule registers it as a factory, so each injection creates a new client, and
 * resolution fails if either dependency has no definition.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.logger.monitor_stats.MonitorStatsLoggerApiClient
import com.pelmelix.m2sdk.network.NetworkClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MonitorStatsLoggerApiClientFactory : Function2<Scope, ParametersHolder, MonitorStatsLoggerApiClient> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MonitorStatsLoggerApiClient {
        return MonitorStatsLoggerApiClient(
            networkClient = p1.get<NetworkClient>(),
            appContext = p1.get<Context>()
        )
    }
}
