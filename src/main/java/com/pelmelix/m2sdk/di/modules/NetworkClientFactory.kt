/*
 * Creates the NetworkClient with no arguments. NetworkModule registers it as a single, so one
 * instance is shared by the API client factories that inject it.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.network.NetworkClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkClientFactory : Function2<Scope, ParametersHolder, NetworkClient> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NetworkClient {
        return NetworkClient()
    }
}
