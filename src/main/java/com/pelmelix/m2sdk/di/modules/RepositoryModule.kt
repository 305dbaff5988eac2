/*
 * Registers the repositories in Koin: location, device and MNSI repositories are shared
 * singletons, and the rest are factories that build a new instance on every request.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.ApiKeyRepository
import com.pelmelix.m2sdk.business.repositories.DeviceRepository
import com.pelmelix.m2sdk.business.repositories.LocationRepository
import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import com.pelmelix.m2sdk.business.repositories.NDTRepository
import com.pelmelix.m2sdk.business.repositories.NoSignalMNSIRepository
import com.pelmelix.m2sdk.business.repositories.WifiRepository
import com.pelmelix.m2sdk.features.badsignals.BadSignalsRepository
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val RepositoryModule = module {
    singleOf(::LocationRepository)
    singleOf(::DeviceRepository)
    // factoryOf keeps no instance, so every consumer resolving this or another factory repository
    // gets its own object.
    factoryOf(::ApiKeyRepository)
    factoryOf(::NDTRepository)
    singleOf(::MNSIRepository)
    factoryOf(::BadSignalsRepository)
    factoryOf(::NoSignalMNSIRepository)
    factoryOf(::WifiRepository)
}
