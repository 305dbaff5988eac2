/*
 * Types of the network collection layer. CellNetworkCollector looks up RemoteConfigManager through
 * Koin on each call and answers whether any source in the config has isEnabled set; an empty
 * source list gives false. NetworkDataCollector bundles the dependencies that ConnectivityResults
 * and its three subclasses carry for one subscription id, and the subclasses add nothing to the
 * base.
 */
package com.pelmelix.m2sdk.data_collection.network

import android.content.Context
import com.pelmelix.m2sdk.business.repositories.LocationRepository
import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import com.pelmelix.m2sdk.business.repositories.NoSignalMNSIRepository
import com.pelmelix.m2sdk.configuration.remote_config.RemoteConfigManager
import com.pelmelix.m2sdk.data_collection.DataUsageTracker
import com.pelmelix.m2sdk.data_collection.location.LocationDataSource
import com.pelmelix.m2sdk.data_collection.network.cell_info.CellInfoCollector
import com.pelmelix.m2sdk.speed_test.SpeedTestManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Lets this package refer to the location package's LocationDataHandler by its short name.
 */
typealias LocationDataHandler = com.pelmelix.m2sdk.data_collection.location.LocationDataHandler

/** Decides from the remote config whether the SDK collects at all: some data source must be on. */
class CellNetworkCollector : KoinComponent {
    /**
     * Goes through getConfigOrDefault, so an answer comes back even before a remote config is
     * stored; only isEnabled is checked, not regularEnabled or routineEnabled.
     */
    fun isCollectionEnabled(): Boolean =
        get<RemoteConfigManager>().getConfigOrDefault().sourceConfigs.sources.any { it.isEnabled }
}

/**
 * Holds the repositories, collectors and trackers that one network reading needs, with no state of
 * its own.
 */
class NetworkDataCollector(
    val context: Context,
    val mnsiRepository: MNSIRepository,
    val noSignalMNSIRepository: NoSignalMNSIRepository,
    val cellInfoCollector: CellInfoCollector,
    val locationRepository: LocationRepository,
    val locationDataSource: LocationDataSource,
    val dataUsageTracker: DataUsageTracker,
    val speedTestManager: SpeedTestManager,
)

/** Connectivity readings of one SIM subscription; the subclasses fit what the API level allows. */
open class ConnectivityResults(
    val networkDataCollector: NetworkDataCollector,
    val subscriptionId: Int,
    val context: Context,
)

class NoPermissionConnectivityResults(networkDataCollector: NetworkDataCollector, subscriptionId: Int, context: Context) :
    ConnectivityResults(networkDataCollector, subscriptionId, context)

class Api30ConnectivityResults(networkDataCollector: NetworkDataCollector, subscriptionId: Int, context: Context) :
    ConnectivityResults(networkDataCollector, subscriptionId, context)

class LegacyConnectivityResults(networkDataCollector: NetworkDataCollector, subscriptionId: Int, context: Context) :
    ConnectivityResults(networkDataCollector, subscriptionId, context)
