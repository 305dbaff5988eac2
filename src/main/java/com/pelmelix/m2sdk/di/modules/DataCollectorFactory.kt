/*
 * Supplies Koin with a DataCollector built with no arguments and no resolved dependencies.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.DataCollector
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DataCollectorFactory: Scope.(ParametersHolder) -> DataCollector = {
    DataCollector()
}
