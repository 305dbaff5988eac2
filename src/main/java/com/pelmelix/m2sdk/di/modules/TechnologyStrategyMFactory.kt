/*
 * Returns a new TechnologyStrategyM constructed with the Android Context resolved from the Koin
 * scope. The second argument, the injection parameters, is left unused, so callers cannot
 * configure the strategy through it.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.TechnologyStrategyM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TechnologyStrategyMFactory : Function2<Scope, ParametersHolder, TechnologyStrategyM> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TechnologyStrategyM {
        return TechnologyStrategyM(
            context = p1.get<Context>()
        )
    }
}
