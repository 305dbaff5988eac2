/*
 * Builds a DataQualityValidator by resolving its CellInfoCollector from the calling Koin scope.
 * DataQualityModule registers this as a factory, so each injection gets a new validator.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.network.cell_info.CellInfoCollector
import com.pelmelix.m2sdk.testing.business.DataQualityValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DataQualityValidatorFactory : Function2<Scope, ParametersHolder, DataQualityValidator> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DataQualityValidator {
        return DataQualityValidator(
            cellInfoCollector = p1.get<CellInfoCollector>()
        )
    }
}
