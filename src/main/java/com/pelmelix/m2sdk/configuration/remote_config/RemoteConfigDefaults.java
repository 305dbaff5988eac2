/*
 * Builds a default RemoteConfig from fixed values. It picks one of two profiles by whether the
 * configured package name passes PackageUtils.isM2Package. Both profiles use the same timing and
 * data-collection numbers, which shrink in debug mode. They differ in whether the nine source
 * configs and the two battery-drain flags are switched on, and in the order of the location
 * providers. Each call builds a new RemoteConfig.
 */
package com.pelmelix.m2sdk.configuration.remote_config;

import com.pelmelix.m2sdk.configuration.ConfigurationRepository;
import com.pelmelix.m2sdk.configuration.M2Configuration;
import com.pelmelix.m2sdk.logger.M2SDKLogger;
import com.pelmelix.m2sdk.utils.PackageUtils;

import kotlin.collections.CollectionsKt;

public abstract class RemoteConfigDefaults {

    public static RemoteConfig createDefaultConfig(ConfigurationRepository sdkConfig) {
        M2Configuration m2Configuration = sdkConfig.getConfiguration();
        // When the repository has no configuration, a freshly constructed M2Configuration is used
        // instead. The package-name check and the debug flag then read whatever that default
        // object holds.
        if (m2Configuration == null) m2Configuration = new M2Configuration();
        RemoteConfig returnConfig;

        // Profile for packages accepted by isM2Package: every source config and both battery-drain
        // flags are enabled.
        if (PackageUtils.isM2Package(m2Configuration.getPackageName())) {
            boolean releaseMode = !m2Configuration.isDebug();
            M2SDKLogger.Companion.logThread("M2SDK_STARTUP", "M2RemoteConfigManager \n\tcreateDefaultM2Config() ");
            // Release mode gives 12*60 = 720 and 180 for the two timing values; debug mode gives
            // 60 and 10.
            TimingConfig timingConfig = new TimingConfig(
                    releaseMode ? 12 * 60 : 60,
                    releaseMode ? 180 : 10
            );

            // All nine entries use (true, true, true), so each source is enabled with both regular
            // and routine collection on.
            SourceConfigs usageTracker = new SourceConfigs(
                    createSourceConfig(true, true, true),
                    createSourceConfig(true, true, true),
                    createSourceConfig(true, true, true),
                    createSourceConfig(true, true, true),
                    createSourceConfig(true, true, true),
                    createSourceConfig(true, true, true),
                    createSourceConfig(true, true, true),
                    createSourceConfig(true, true, true),
                    createSourceConfig(true, true, true)
            );

            BatteryDrainConfig batteryDrainConfig = new BatteryDrainConfig(
                    true, true
            );

            // Provider order here is gps, fused, network; the other profile puts network before
            // fused.
            LocationConfig locationConfig = new LocationConfig(CollectionsKt.listOf(new String[]{"gps", "fused", "network"}));

            AdditionalConfig t = new AdditionalConfig();
            // Release mode gives 3*60 = 180, debug mode gives 10.
            DataCollectionConfig dataCollectionConfig = new DataCollectionConfig(
                    releaseMode ? 3 * 60 : 10
            );

            returnConfig = new RemoteConfig(
                    timingConfig,
                    usageTracker,
                    batteryDrainConfig,
                    locationConfig,
                    t,
                    dataCollectionConfig);
        } else {
            // Profile for every other package: the same timing and data-collection numbers, but
            // all collection flags switched off.
            boolean releaseMode = !m2Configuration.isDebug();
            M2SDKLogger.Companion.logThread("M2SDK_STARTUP", "M2RemoteConfigManager \n\tcreateDefaultExternalConfig() ");
            TimingConfig timingConfig = new TimingConfig(
                    releaseMode ? 12 * 60 : 60,
                    releaseMode ? 180 : 10
            );

            // All nine entries are (false, false, false), so no source is enabled.
            SourceConfigs usageTracker = new SourceConfigs(
                    createSourceConfig(false, false, false),
                    createSourceConfig(false, false, false),
                    createSourceConfig(false, false, false),
                    createSourceConfig(false, false, false),
                    createSourceConfig(false, false, false),
                    createSourceConfig(false, false, false),
                    createSourceConfig(false, false, false),
                    createSourceConfig(false, false, false),
                    createSourceConfig(false, false, false)
            );

            BatteryDrainConfig batteryDrainConfig = new BatteryDrainConfig(
                    false, false
            );

            LocationConfig locationConfig = new LocationConfig(CollectionsKt.listOf(new String[]{"gps", "network", "fused"}));

            AdditionalConfig t = new AdditionalConfig();
            DataCollectionConfig dataCollectionConfig = new DataCollectionConfig(
                    releaseMode ? 3 * 60 : 10
            );

            returnConfig = new RemoteConfig(
                    timingConfig,
                    usageTracker,
                    batteryDrainConfig,
                    locationConfig,
                    t,
                    dataCollectionConfig);
        }

        // The logged hash code identifies the particular object returned, since each call creates
        // a new one.
        M2SDKLogger.Companion.logThread("M2SDK_STARTUP", "M2RemoteConfigManager \n\tgetConfigOrDefault() id: " + returnConfig.hashCode());
        return returnConfig;
    }

    /**
     * Passes the three flags straight to the SourceConfig constructor in the same order.
     */
    public static SourceConfig createSourceConfig(boolean isEnabled, boolean regularEnabled, boolean routineEnabled) {
        return new SourceConfig(isEnabled, regularEnabled, routineEnabled);
    }
}
