/*
 * Builds a RemoteConfigManager for Koin with no injected dependencies; the scope and definition
 * parameters are ignored.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.configuration.remote_config.RemoteConfigManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun RemoteConfigFactory(scope: Scope, definitionParameters: ParametersHolder): RemoteConfigManager {
    return RemoteConfigManager()
}
