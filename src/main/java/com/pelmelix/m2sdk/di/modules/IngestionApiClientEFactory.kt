/*
 * Builds an ApiKeyIngestionClient around the scope's NetworkClient. ApiClientModule declares this
 * with factory, so each request for the type yields a new client, and Koin fails the lookup if no
 * NetworkClient definition is loaded.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_transmission.ingestion.ingestion_api_clients.ApiKeyIngestionClient
import com.pelmelix.m2sdk.network.NetworkClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IngestionApiClientEFactory : Function2<Scope, ParametersHolder, ApiKeyIngestionClient> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ApiKeyIngestionClient {
        return ApiKeyIngestionClient(
            networkClient = p1.get<NetworkClient>()
        )
    }
}
