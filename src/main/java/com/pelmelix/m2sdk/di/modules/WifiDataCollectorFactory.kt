/*
 * Builds a WifiDataCollector from the Context, LocationDataSource, DataUsageTracker,
 * WifiRepository and SharedPreferencesStore registered in Koin, with no further setup after
 * construction.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.business.repositories.WifiRepository
import com.pelmelix.m2sdk.core.SharedPreferencesStore
import com.pelmelix.m2sdk.data_collection.DataUsageTracker
import com.pelmelix.m2sdk.data_collection.location.LocationDataSource
import com.pelmelix.m2sdk.data_collection.wifi.WifiDataCollector
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The preferences store is passed as prefs, and each value is resolved by type without a
 * qualifier.
 */
internal val WifiDataCollectorFactory: Scope.(ParametersHolder) -> WifiDataCollector = {
    WifiDataCollector(
        context = get<Context>(),
        locationDataSource = get<LocationDataSource>(),
        dataUsageTracker = get<DataUsageTracker>(),
        wifiRepository = get<WifiRepository>(),
        prefs = get<SharedPreferencesStore>(),
    )
}
