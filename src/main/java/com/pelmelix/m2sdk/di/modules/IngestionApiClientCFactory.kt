/*
 * Returns a new DeviceIngestionClient built on the NetworkClient resolved from the scope.
 * ApiClientModule registers it as a factory, so instances are never reused, although they share
 * NetworkModule's single NetworkClient.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_transmission.ingestion.ingestion_api_clients.DeviceIngestionClient
import com.pelmelix.m2sdk.network.NetworkClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IngestionApiClientCFactory : Function2<Scope, ParametersHolder, DeviceIngestionClient> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DeviceIngestionClient {
        return DeviceIngestionClient(
            networkClient = p1.get<NetworkClient>()
        )
    }
}
