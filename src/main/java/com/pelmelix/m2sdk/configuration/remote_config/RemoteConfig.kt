package com.pelmelix.m2sdk.configuration.remote_config

import com.pelmelix.m2sdk.configuration.SdkConfig

/** Intervals in minutes: transmission and collection (RemoteConfigDefaults gives 720/180 in release). */
data class TimingConfig(val transmissionInterval: Int, val collectionInterval: Int)

data class SourceConfig(val isEnabled: Boolean, val regularEnabled: Boolean, val routineEnabled: Boolean)

/** The nine data sources, each with its own switches. */
class SourceConfigs(vararg sources: SourceConfig) {
    val sources: List<SourceConfig> = sources.toList()
}

data class BatteryDrainConfig(val isEnabled: Boolean, val reportEnabled: Boolean)

/** Location providers to use, in order of preference. */
data class LocationConfig(val providers: List<String>)

class AdditionalConfig

data class DataCollectionConfig(val collectionInterval: Int)

data class RemoteConfig(
    val timingConfig: TimingConfig,
    val sourceConfigs: SourceConfigs,
    val batteryDrainConfig: BatteryDrainConfig,
    val locationConfig: LocationConfig,
    val additionalConfig: AdditionalConfig,
    val dataCollectionConfig: DataCollectionConfig,
)

/**
 * Holds the remote config. No remote config is fetched in this build, so the defaults for the
 * host's package apply.
 */
class RemoteConfigManager {
    @Volatile
    var remoteConfig: RemoteConfig? = null

    fun getConfigOrDefault(): RemoteConfig = remoteConfig
        ?: RemoteConfigDefaults.createDefaultConfig(SdkConfig.instance ?: SdkConfig().also { SdkConfig.instance = it })
}
