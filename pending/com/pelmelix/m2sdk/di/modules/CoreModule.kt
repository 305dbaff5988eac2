/*
 * Declares the core Koin module with three singletons: a preferences store built from the
 * registered Context, a remote config manager, and the SDK runtime wired from fourteen
 * dependencies bound in other modules.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.configuration.remote_config.RemoteConfigManager
import com.pelmelix.m2sdk.core.SharedPreferencesStore
import com.pelmelix.m2sdk.core.SDKRuntime
import org.koin.dsl.module

val CoreModule = module {

    single<SharedPreferencesStore> {
        SharedPreferencesStore(context = get())
    }

    single<RemoteConfigManager> {
        RemoteConfigManager()
    }

    // Each get() resolves by the declared parameter type, and it runs only when the runtime is
    // first requested, so a missing binding surfaces then.
    single<SDKRuntime> {
        SDKRuntime(
            mnsiRepository = get(),
            ndtRepository = get(),
            crashRepository = get(),
            locationRepository = get(),
            event911Repository = get(),
            alertsRepository = get(),
            wifiRepository = get(),
            noSignalMnsiRepository = get(),
            noSignalDataDao = get(),
            alertsApiClient = get(),
            trackTestApiClient = get(),
            testBusinessHelper = get(),
            testBusinessManager = get(),
            counterDao = get(),
        )
    }
}
