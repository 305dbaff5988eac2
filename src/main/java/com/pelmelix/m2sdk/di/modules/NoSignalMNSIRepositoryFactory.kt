/*
 * Builds a NoSignalMNSIRepository over the registered NoSignalMNSIDao and calls setTesting(true)
 * on it before returning it.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.NoSignalMNSIRepository
import com.pelmelix.m2sdk.database.daos.NoSignalMNSIDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Call-time parameters are ignored, and the DAO is found by its type alone.
 */
internal val NoSignalMNSIRepositoryFactory: Scope.(ParametersHolder) -> NoSignalMNSIRepository = {
    NoSignalMNSIRepository(
        noSignalMNSIDao = get<NoSignalMNSIDao>(),
    ).apply { setTesting(true) }
}
