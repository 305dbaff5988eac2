/*
 * Builds a TechnologyStrategyI from the Android Context resolved in the Koin scope. The
 * ParametersHolder argument is ignored, so any parameters passed when injecting this type have no
 * effect.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.TechnologyStrategyI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TechnologyStrategyIFactory : Function2<Scope, ParametersHolder, TechnologyStrategyI> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TechnologyStrategyI {
        return TechnologyStrategyI(
            context = p1.get<Context>()
        )
    }
}
