/*
 * Creates an M2SDKOpsReceiver with no dependencies. ReceiverModule declares it with single, so
 * Koin constructs it once and hands out that same instance afterwards.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.core.setup.M2SDKOpsReceiver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OpsReceiverFactory : Function2<Scope, ParametersHolder, M2SDKOpsReceiver> {
    override fun invoke(p1: Scope, p2: ParametersHolder): M2SDKOpsReceiver {
        return M2SDKOpsReceiver()
    }
}
