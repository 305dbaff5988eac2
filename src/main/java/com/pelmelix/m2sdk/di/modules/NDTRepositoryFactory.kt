/*
 * Builds an NDTRepository over the registered NDTDao and calls setTesting(true) on it.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.NDTRepository
import com.pelmelix.m2sdk.database.daos.NDTDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The resolved DAO is passed through the constructor parameter named myDao.
 */
internal val NDTRepositoryFactory: Scope.(ParametersHolder) -> NDTRepository = {
    NDTRepository(
        myDao = get<NDTDao>(),
    ).apply { setTesting(true) }
}
