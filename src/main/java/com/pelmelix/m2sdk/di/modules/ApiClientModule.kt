package com.pelmelix.m2sdk.di.modules

import org.koin.dsl.module

/**
 * Module for the various API clients
 */
internal val ApiClientModule = module {
    // All clients are factories, so each injection builds a new client while the NetworkClient
    // beneath them stays shared.
    factory { MonitorStatsLoggerApiClientFactory.invoke(this, it) }
    factory { IngestionApiClientAFactory.invoke(this, it) }
    factory { IngestionApiClientBFactory.invoke(this, it) }
    factory { IngestionApiClientCFactory.invoke(this, it) }
    factory { IngestionApiClientEFactory.invoke(this, it) }

    // Speed Test NDT API Client
    factory { SpeedTestNdtClientFactory.invoke(this, it) }
}
