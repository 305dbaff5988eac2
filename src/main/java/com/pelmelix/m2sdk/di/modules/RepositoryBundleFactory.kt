/*
 * Assembles an SDKRuntime from seven repositories, each resolved from the Koin scope by its
 * parameter's type.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.core.SDKRuntime
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun RepositoryBundleFactory(scope: Scope, definitionParameters: ParametersHolder): SDKRuntime {
    return SDKRuntime(
        locationRepository = scope.get(),
        mnsiRepository = scope.get(),
        noSignalMNSIRepository = scope.get(),
        wifiRepository = scope.get(),
        ndtRepository = scope.get(),
        badSignalRepository = scope.get(),
        deviceRepository = scope.get(),
    )
}
