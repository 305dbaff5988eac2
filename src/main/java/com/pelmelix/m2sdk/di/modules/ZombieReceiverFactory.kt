/*
 * Creates a ZombieInitializationSDKReceiver with no dependencies and ignores both arguments.
 * ReceiverModule registers it with single, so Koin builds it only on first injection.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.core.setup.ZombieInitializationSDKReceiver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ZombieReceiverFactory : Function2<Scope, ParametersHolder, ZombieInitializationSDKReceiver> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ZombieInitializationSDKReceiver {
        return ZombieInitializationSDKReceiver()
    }
}
