/*
 * Builds a CrashRepository for Koin around a CrashDao resolved from the same scope.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.repositories.CrashRepository
import com.pelmelix.m2sdk.database.daos.CrashDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun CrashRepositoryFactory(scope: Scope, definitionParameters: ParametersHolder): CrashRepository {
    // Koin throws on this lookup if no CrashDao definition is loaded.
    return CrashRepository(scope.get<CrashDao>())
}
