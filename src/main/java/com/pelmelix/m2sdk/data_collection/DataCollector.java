package com.pelmelix.m2sdk.data_collection;

import android.net.TrafficStats;

/** Reads the device's byte counters; Wi-Fi is the total minus the mobile part. */
public final class DataCollector {

    public static long getMobileTxBytes() {
        return TrafficStats.getMobileTxBytes();
    }

    public static long getMobileRxBytes() {
        return TrafficStats.getMobileRxBytes();
    }

    public static long getWifiTxBytes() {
        return TrafficStats.getTotalTxBytes() - TrafficStats.getMobileTxBytes();
    }

    public static long getWifiRxBytes() {
        return TrafficStats.getTotalRxBytes() - TrafficStats.getMobileRxBytes();
    }
}
