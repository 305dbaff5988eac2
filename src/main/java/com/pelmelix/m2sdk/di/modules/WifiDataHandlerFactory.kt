/*
 * Builds a WifiCollector, not a WifiDataCollector, by wrapping the WifiDataCollector resolved from
 * Koin.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.wifi.WifiCollector
import com.pelmelix.m2sdk.data_collection.wifi.WifiDataCollector
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolving this also resolves the wrapped collector, along with whatever its own definition
 * needs.
 */
internal val WifiDataHandlerFactory: Scope.(ParametersHolder) -> WifiCollector = {
    WifiCollector(
        wifiDataCollector = get<WifiDataCollector>(),
    )
}
