/*
 * Assembles the ThroughputConfigUtil from five scope bindings: the NDT and MNSI repositories, the
 * NDT speed test API client, the location data source and the Context.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import com.pelmelix.m2sdk.business.repositories.NDTRepository
import com.pelmelix.m2sdk.data_collection.location.LocationDataSource
import com.pelmelix.m2sdk.speed_test.SpeedTestNDTApiClient
import com.pelmelix.m2sdk.speed_test.legacy.ThroughputConfigUtil
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are ignored; if any of the five bindings is absent, Koin throws on first
 * resolution.
 */
val ThroughputConfigProvider: (Scope, ParametersHolder) -> ThroughputConfigUtil =
    { scope, _ ->
        ThroughputConfigUtil(
            ndtRepository = scope.get<NDTRepository>(),
            mnsiRepository = scope.get<MNSIRepository>(),
            apiClient = scope.get<SpeedTestNDTApiClient>(),
            locationDataSource = scope.get<LocationDataSource>(),
            context = scope.get<Context>(),
        )
    }
