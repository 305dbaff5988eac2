/*
 * Builds a CellInfoCollector from nine technology strategies, each resolved separately from the
 * Koin scope. The strategies go into an array typed as the TechnologyStrategy base type and are
 * passed on as a list, so the collector sees them only through that common type.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.network.cell_info.CellInfoCollector
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.EighthTechnologyStrategy
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.FifthTechnologyStrategy
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.FirstTechnologyStrategy
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.FourthTechnologyStrategy
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.NinthTechnologyStrategy
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.SecondTechnologyStrategy
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.SeventhTechnologyStrategy
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.SixthTechnologyStrategy
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.TechnologyStrategy
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.ThirdTechnologyStrategy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get resolves one strategy, and if any one is missing the whole definition fails and no
 * collector is built. asList wraps the array in a fixed-size list that keeps the written order,
 * first to ninth, so moving these lines changes the order the collector receives.
 */
internal val CellInfoStrategiesFactory: Scope.(ParametersHolder) -> CellInfoCollector = {
    CellInfoCollector(
        arrayOf<TechnologyStrategy>(
            get<FirstTechnologyStrategy>(),
            get<SecondTechnologyStrategy>(),
            get<ThirdTechnologyStrategy>(),
            get<FourthTechnologyStrategy>(),
            get<FifthTechnologyStrategy>(),
            get<SixthTechnologyStrategy>(),
            get<SeventhTechnologyStrategy>(),
            get<EighthTechnologyStrategy>(),
            get<NinthTechnologyStrategy>(),
        ).asList(),
    )
}
