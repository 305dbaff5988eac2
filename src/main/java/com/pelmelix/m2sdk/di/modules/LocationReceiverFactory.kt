/*
 * Creates a LocationSDKReceiver with no dependencies. ReceiverModule registers it with single, so
 * Koin builds it once and reuses that instance for every injection.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.location.LocationSDKReceiver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocationReceiverFactory : Function2<Scope, ParametersHolder, LocationSDKReceiver> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LocationSDKReceiver {
        return LocationSDKReceiver()
    }
}
