/*
 * Builds a WifiRepository over the registered WifiDao and calls setTesting(true) on it before
 * handing it to Koin.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.WifiRepository
import com.pelmelix.m2sdk.database.daos.WifiDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val WifiRepositoryFactory: Scope.(ParametersHolder) -> WifiRepository = {
    WifiRepository(
        wifiDao = get<WifiDao>(),
    ).apply { setTesting(true) }
}
