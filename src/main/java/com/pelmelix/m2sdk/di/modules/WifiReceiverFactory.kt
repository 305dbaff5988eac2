/*
 * Creates a WifiSDKReceiver with no constructor arguments. ReceiverModule declares it as a single,
 * so the same receiver instance is returned on every injection.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.wifi.WifiSDKReceiver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WifiReceiverFactory : Function2<Scope, ParametersHolder, WifiSDKReceiver> {
    override fun invoke(p1: Scope, p2: ParametersHolder): WifiSDKReceiver {
        return WifiSDKReceiver()
    }
}
