/*
 * Builds a new SetupManager on each call, ignoring the scope and parameters.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.core.setup.SetupManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SetupProvider: (Scope, ParametersHolder) -> SetupManager = { _, _ ->
    SetupManager()
}
