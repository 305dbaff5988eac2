package com.pelmelix.m2sdk.di.modules

import org.koin.dsl.module

/**
 * This module contains the dependency injection setup for the monitor stats.
 */
internal val MonitorStatsModule = module {
    // As a single, one MonitorStatsManager is shared by every consumer of this Koin instance.
    single {
        MonitorStatsManagerFactory.invoke(this, it)
    }
}
