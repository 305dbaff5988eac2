/*
 * Builds a LocationDataHandler around the NetworkDataCollector registered in Koin.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.location.LocationDataHandler
import com.pelmelix.m2sdk.data_collection.network.NetworkDataCollector
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolving this definition also resolves the NetworkDataCollector, along with whatever that
 * type's own definition needs.
 */
internal val LocationDataHandlerFactory: Scope.(ParametersHolder) -> LocationDataHandler = {
    LocationDataHandler(
        networkDataCollector = get<NetworkDataCollector>(),
    )
}
