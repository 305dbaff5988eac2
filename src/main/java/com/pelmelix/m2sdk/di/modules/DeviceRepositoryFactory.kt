/*
 * Builds a DeviceRepository from the registered DeviceIngestionClient and the Android Context,
 * then calls setTesting(true) on it.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.business.repositories.DeviceRepository
import com.pelmelix.m2sdk.data_transmission.ingestion.ingestion_api_clients.DeviceIngestionClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both dependencies are looked up by type in the current scope, and parameters passed at call time
 * are ignored.
 */
internal val DeviceRepositoryFactory: Scope.(ParametersHolder) -> DeviceRepository = {
    DeviceRepository(
        deviceIngestionClient = get<DeviceIngestionClient>(),
        context = get<Context>(),
    ).apply { setTesting(true) }
}
