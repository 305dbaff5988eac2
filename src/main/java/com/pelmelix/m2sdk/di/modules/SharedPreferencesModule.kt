package com.pelmelix.m2sdk.di.modules

import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * This module contains the dependency injection setup for shared preferences used
 * to store key-value data
 */
internal val SharedPreferencesModule = module {
    // Resolve with named("sdk_preferences"), because an unqualified get<SharedPreferences>() will
    // not find this.
    single(
        qualifier = named("sdk_preferences")
    ) {
        SharedPreferencesFactory.invoke(this, it)
    }
}
