/*
 * Builds a LocationRepository from the registered LocationDao, IngestionApiClient and Context,
 * then calls setTesting(true) on it.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.business.repositories.LocationRepository
import com.pelmelix.m2sdk.data_transmission.ingestion.ingestion_api_clients.IngestionApiClient
import com.pelmelix.m2sdk.database.daos.LocationDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ingestion client is resolved by the general IngestionApiClient type rather than a
 * location-specific one, so whatever is registered under that type is the one used.
 */
internal val LocationRepositoryFactory: Scope.(ParametersHolder) -> LocationRepository = {
    LocationRepository(
        locationDao = get<LocationDao>(),
        locationIngestionApi = get<IngestionApiClient>(),
        context = get<Context>(),
    ).apply { setTesting(true) }
}
