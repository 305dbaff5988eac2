/*
 * Creates a TransmissionSDKReceiver with no dependencies. Because ReceiverModule registers it with
 * single, Koin reuses that one instance on every injection.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_transmission.TransmissionSDKReceiver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TransmissionReceiverFactory : Function2<Scope, ParametersHolder, TransmissionSDKReceiver> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TransmissionSDKReceiver {
        return TransmissionSDKReceiver()
    }
}
