/*
 * Builds a CrashCollector for Koin with no dependencies; the scope and parameters go unused.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.logger.CrashCollector
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun CrashCollectorFactory(scope: Scope, definitionParameters: ParametersHolder): CrashCollector {
    return CrashCollector()
}
