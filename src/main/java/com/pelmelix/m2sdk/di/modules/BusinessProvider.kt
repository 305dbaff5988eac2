/*
 * Builds a new BusinessManager on each call, ignoring the scope and parameters.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.BusinessManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val BusinessProvider: (Scope, ParametersHolder) -> BusinessManager = { _, _ ->
    BusinessManager()
}
