/*
 * Gives Koin a LocationDataSource made with its no-argument constructor and no resolved
 * dependencies.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.location.LocationDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LocationDataSourceFactory: Scope.(ParametersHolder) -> LocationDataSource = { LocationDataSource() }
