/*
 * Builds a TechnologyStrategyO from the Android Context resolved in the Koin scope. Parameters
 * supplied at injection through the ParametersHolder are ignored, and a new instance is returned
 * on every call.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.TechnologyStrategyO
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TechnologyStrategyOFactory : Function2<Scope, ParametersHolder, TechnologyStrategyO> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TechnologyStrategyO {
        return TechnologyStrategyO(
            context = p1.get<Context>()
        )
    }
}
