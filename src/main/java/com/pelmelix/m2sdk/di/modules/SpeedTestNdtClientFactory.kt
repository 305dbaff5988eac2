/*
 * Builds a SpeedTestNDTApiClient around the NetworkClient taken from the Koin scope.
 * ApiClientModule registers it as a factory, so each injection creates a new speed test client
 * over the shared NetworkClient.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.network.NetworkClient
import com.pelmelix.m2sdk.speed_test.SpeedTestNDTApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpeedTestNdtClientFactory : Function2<Scope, ParametersHolder, SpeedTestNDTApiClient> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SpeedTestNDTApiClient {
        return SpeedTestNDTApiClient(
            networkClient = p1.get<NetworkClient>()
        )
    }
}
