package com.pelmelix.m2sdk.di.modules

import org.koin.dsl.module

/**
 * This module holds the network client
 */
internal val NetworkModule = module {
    // Registered as a single, so every API client factory shares this one NetworkClient.
    single {
        NetworkClientFactory.invoke(this, it)
    }
}
