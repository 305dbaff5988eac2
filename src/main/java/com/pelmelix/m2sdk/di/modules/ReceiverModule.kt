package com.pelmelix.m2sdk.di.modules

import org.koin.dsl.module

/**
 * Module to hold the SDK receivers so that dependency injection can be used.
 */
internal val ReceiverModule = module {
    // Each receiver is a single, so injection sites get the same instance rather than a new
    // receiver.
    single {
        ZombieReceiverFactory.invoke(this, it)
    }

    single {
        TransmissionReceiverFactory.invoke(this, it)
    }

    single {
        LocationReceiverFactory.invoke(this, it)
    }

    single {
        WifiReceiverFactory.invoke(this, it)
    }

    single {
        OpsReceiverFactory.invoke(this, it)
    }
}
