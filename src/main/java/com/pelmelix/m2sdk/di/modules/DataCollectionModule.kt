/*
 * Registers the data-collection classes as Koin singletons, each built from its constructor
 * reference with every constructor argument resolved from the container by type. The collectors,
 * data sources, subscription network factory and usage tracker come first, then the nine
 * technology strategies and CellInfoCollector. Each definition yields one shared instance, created
 * lazily on first request and reused afterwards.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_collection.DataCollector
import com.pelmelix.m2sdk.data_collection.DataUsageTracker
import com.pelmelix.m2sdk.data_collection.factory.SubscriptionNetworkFactory
import com.pelmelix.m2sdk.data_collection.location.LocationCollector2
import com.pelmelix.m2sdk.data_collection.location.LocationDataSource
import com.pelmelix.m2sdk.data_collection.network.NetworkDataCollector
import com.pelmelix.m2sdk.data_collection.network.CellNetworkCollector
import com.pelmelix.m2sdk.data_collection.network.LocationDataHandler
import com.pelmelix.m2sdk.data_collection.network.cell_info.CellInfoCollector
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.TechnologyStrategyF
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.TechnologyStrategyG
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.TechnologyStrategyH
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.TechnologyStrategyI
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.TechnologyStrategyJ
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.TechnologyStrategyK
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.TechnologyStrategyL
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.TechnologyStrategyM
import com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies.TechnologyStrategyO
import com.pelmelix.m2sdk.data_collection.wifi.WifiCollector
import com.pelmelix.m2sdk.data_collection.wifi.WifiDataCollector
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val DataCollectionModule = module {
    // singleOf needs every constructor parameter of the referenced class to be resolvable by type;
    // a missing binding surfaces only when that singleton is first requested, not when the module
    // is loaded.
    singleOf(::CellNetworkCollector)
    singleOf(::LocationCollector2)
    singleOf(::WifiCollector)
    singleOf(::SubscriptionNetworkFactory)
    singleOf(::NetworkDataCollector)
    singleOf(::LocationDataSource)
    singleOf(::LocationDataHandler)
    singleOf(::WifiDataCollector)
    // Declaration order inside a module does not set creation order: each singleton's dependencies
    // are resolved when it is first built, so these lines can be reordered.
    singleOf(::DataCollector)
    singleOf(::DataUsageTracker)

    singleOf(::TechnologyStrategyF)
    singleOf(::TechnologyStrategyG)
    singleOf(::TechnologyStrategyH)
    singleOf(::TechnologyStrategyI)
    singleOf(::TechnologyStrategyJ)
    singleOf(::TechnologyStrategyK)
    singleOf(::TechnologyStrategyL)
    singleOf(::TechnologyStrategyM)
    singleOf(::TechnologyStrategyO)
    singleOf(::CellInfoCollector)
}
