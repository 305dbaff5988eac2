/*
 * Creates a new DataTransmitter per call, ignoring the scope and any injection parameters.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_transmission.DataTransmitter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DataTransmissionProvider: (Scope, ParametersHolder) -> DataTransmitter = { _, _ ->
    DataTransmitter()
}
