/*
 * Builds a BadSignalsRepository over the registered BadSignalsDao and applies setTesting(true) to
 * it.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.database.daos.BadSignalsDao
import com.pelmelix.m2sdk.features.badsignals.BadSignalsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The get call fails if the resolving scope has no BadSignalsDao definition.
 */
internal val BadSignalsRepositoryFactory: Scope.(ParametersHolder) -> BadSignalsRepository = {
    BadSignalsRepository(
        badSignalsDao = get<BadSignalsDao>(),
    ).apply { setTesting(true) }
}
