/*
 * Creates a TechnologyStrategyK whose only dependency, the Android Context, is resolved from the
 * Koin scope. Injection parameters arrive in the ParametersHolder but are never read.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.TechnologyStrategyK
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TechnologyStrategyKFactory : Function2<Scope, ParametersHolder, TechnologyStrategyK> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TechnologyStrategyK {
        return TechnologyStrategyK(
            context = p1.get<Context>()
        )
    }
}
