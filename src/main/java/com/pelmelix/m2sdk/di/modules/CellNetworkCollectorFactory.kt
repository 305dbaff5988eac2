/*
 * Builds a CellNetworkCollector for Koin with its no-argument constructor, ignoring both the
 * resolving scope and any parameters supplied at injection.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.network.CellNetworkCollector
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CellNetworkCollectorFactory : Function2<Scope, ParametersHolder, CellNetworkCollector> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CellNetworkCollector {
        return CellNetworkCollector()
    }
}
