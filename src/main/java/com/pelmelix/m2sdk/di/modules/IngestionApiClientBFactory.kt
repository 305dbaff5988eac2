/*
 * Creates an IngestionApiClientB from the NetworkClient looked up in the Koin scope. As a factory
 * in ApiClientModule, each injection gets its own instance, while the NetworkClient comes from
 * NetworkModule's single.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_transmission.ingestion.ingestion_api_clients.IngestionApiClientB
import com.pelmelix.m2sdk.network.NetworkClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IngestionApiClientBFactory : Function2<Scope, ParametersHolder, IngestionApiClientB> {
    override fun invoke(p1: Scope, p2: ParametersHolder): IngestionApiClientB {
        return IngestionApiClientB(
            networkClient = p1.get<NetworkClient>()
        )
    }
}
