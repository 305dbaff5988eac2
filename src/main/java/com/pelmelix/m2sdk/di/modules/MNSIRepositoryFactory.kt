/*
 * Builds an MNSIRepository from seven resolved dependencies: the NDT, no-signal MNSI, Wifi and
 * bad-signals repositories, along with its own DAO, ingestion client and the Context.
 * setTesting(true) is applied before the repository is returned.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import com.pelmelix.m2sdk.business.repositories.NDTRepository
import com.pelmelix.m2sdk.business.repositories.NoSignalMNSIRepository
import com.pelmelix.m2sdk.business.repositories.WifiRepository
import com.pelmelix.m2sdk.data_transmission.ingestion.ingestion_api_clients.MNSIIngestionClient
import com.pelmelix.m2sdk.database.daos.MNSIDao
import com.pelmelix.m2sdk.features.badsignals.BadSignalsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get runs the definition for that type, so building this repository may first build the
 * other repositories and their DAOs. A missing binding for any of them makes the whole lookup
 * fail.
 */
internal val MNSIRepositoryFactory: Scope.(ParametersHolder) -> MNSIRepository = {
    MNSIRepository(
        ndtRepository = get<NDTRepository>(),
        noSignalMNSIRepository = get<NoSignalMNSIRepository>(),
        wifiRepository = get<WifiRepository>(),
        mnsiDao = get<MNSIDao>(),
        ingestionClient = get<MNSIIngestionClient>(),
        context = get<Context>(),
        badSignalsRepository = get<BadSignalsRepository>(),
    ).apply { setTesting(true) }
}
