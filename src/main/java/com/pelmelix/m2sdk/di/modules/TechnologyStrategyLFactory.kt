/*
 * Builds a TechnologyStrategyL from the Context looked up in the calling scope. Nothing is taken
 * from the ParametersHolder, and the lookup fails if the container has no Context definition.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.TechnologyStrategyL
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TechnologyStrategyLFactory : Function2<Scope, ParametersHolder, TechnologyStrategyL> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TechnologyStrategyL {
        return TechnologyStrategyL(
            context = p1.get<Context>()
        )
    }
}
