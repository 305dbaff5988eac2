/*
 * Gives Koin a LocationCollector built with its no-argument constructor and ignores call-time
 * parameters.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.location.LocationCollector
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LocationCollectorFactory: Scope.(ParametersHolder) -> LocationCollector = { LocationCollector() }
