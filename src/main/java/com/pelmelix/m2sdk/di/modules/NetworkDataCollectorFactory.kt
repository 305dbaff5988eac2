/*
 * Builds a NetworkDataCollector from eight dependencies resolved by type: the Context, the MNSI,
 * no-signal MNSI and location repositories, the CellInfoCollector, LocationDataSource,
 * DataUsageTracker and SpeedTestManager. Unlike the repository definitions, it calls no setup
 * method on the result.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.business.repositories.LocationRepository
import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import com.pelmelix.m2sdk.business.repositories.NoSignalMNSIRepository
import com.pelmelix.m2sdk.data_collection.DataUsageTracker
import com.pelmelix.m2sdk.data_collection.location.LocationDataSource
import com.pelmelix.m2sdk.data_collection.network.NetworkDataCollector
import com.pelmelix.m2sdk.data_collection.network.cell_info.CellInfoCollector
import com.pelmelix.m2sdk.speed_test.SpeedTestManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * If any one of these dependencies is missing from the scope, this lookup fails and no collector
 * is built.
 */
internal val NetworkDataCollectorFactory: Scope.(ParametersHolder) -> NetworkDataCollector = {
    NetworkDataCollector(
        context = get<Context>(),
        mnsiRepository = get<MNSIRepository>(),
        noSignalMNSIRepository = get<NoSignalMNSIRepository>(),
        cellInfoCollector = get<CellInfoCollector>(),
        locationRepository = get<LocationRepository>(),
        locationDataSource = get<LocationDataSource>(),
        dataUsageTracker = get<DataUsageTracker>(),
        speedTestManager = get<SpeedTestManager>(),
    )
}
