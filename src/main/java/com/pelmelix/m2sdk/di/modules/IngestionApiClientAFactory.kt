/*
 * Wraps the scope's NetworkClient in a new IngestionApiClient. ApiClientModule registers this with
 * factory, so every injection makes a fresh client around the NetworkClient that NetworkModule
 * declares as a single.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_transmission.ingestion.ingestion_api_clients.IngestionApiClient
import com.pelmelix.m2sdk.network.NetworkClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IngestionApiClientAFactory : Function2<Scope, ParametersHolder, IngestionApiClient> {
    override fun invoke(p1: Scope, p2: ParametersHolder): IngestionApiClient {
        return IngestionApiClient(
            networkClient = p1.get<NetworkClient>()
        )
    }
}
