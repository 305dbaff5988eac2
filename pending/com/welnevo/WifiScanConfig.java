/*
 * Immutable settings for Wi-Fi scanning: a scan count, an interval for repeated scans at one
 * location, and whether information elements are collected, together with a count and a byte limit
 * for them. Equality, hashing and text cover all five fields.
 */
package com.welnevo;

public final class WifiScanConfig {
    public final boolean isCollectingInformationElementsEnabled;
    public final int informationElementsByteLimit;
    public final int informationElementsCount;
    public final int wifiScanCount;
    public final long wifiScanSameLocationIntervalInMs;

    /**
     * Constructor order is flag, interval, scan count, element count, byte limit, which differs
     * from both the field order and the toString order. The last three are all ints, so swapped
     * arguments compile silently.
     */
    public WifiScanConfig(boolean isCollectingInformationElementsEnabled, long wifiScanSameLocationIntervalInMs, int wifiScanCount, int informationElementsCount, int informationElementsByteLimit) {
        this.wifiScanCount = wifiScanCount;
        this.wifiScanSameLocationIntervalInMs = wifiScanSameLocationIntervalInMs;
        this.isCollectingInformationElementsEnabled = isCollectingInformationElementsEnabled;
        this.informationElementsCount = informationElementsCount;
        this.informationElementsByteLimit = informationElementsByteLimit;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WifiScanConfig)) {
            return false;
        }
        WifiScanConfig wifiScanConfig = (WifiScanConfig) obj;
        // Equal only when all five primitive fields match; null or another type is unequal.
        return this.wifiScanCount == wifiScanConfig.wifiScanCount && this.wifiScanSameLocationIntervalInMs == wifiScanConfig.wifiScanSameLocationIntervalInMs && this.isCollectingInformationElementsEnabled == wifiScanConfig.isCollectingInformationElementsEnabled && this.informationElementsCount == wifiScanConfig.informationElementsCount && this.informationElementsByteLimit == wifiScanConfig.informationElementsByteLimit;
    }

    public final int hashCode() {
        // Hash chain: the scan count's hash times 31 is mixed with the interval, and the flag adds
        // 1 or 0. That sum is multiplied by 31 and mixed with the element count through mixInt,
        // and the byte limit's hash is added last.
        return Integer.hashCode(this.informationElementsByteLimit) + JsonUtils.mixInt(this.informationElementsCount, (JsonUtils.mixLong(Integer.hashCode(this.wifiScanCount) * 31, this.wifiScanSameLocationIntervalInMs) + (this.isCollectingInformationElementsEnabled ? 1 : 0)) * 31);
    }

    public final String toString() {
        int wifiScanCount = this.wifiScanCount;
        long wifiScanSameLocationIntervalInMs = this.wifiScanSameLocationIntervalInMs;
        boolean isCollectingInformationElementsEnabled = this.isCollectingInformationElementsEnabled;
        int informationElementsCount = this.informationElementsCount;
        int informationElementsByteLimit = this.informationElementsByteLimit;
        // Text starts with wifiScanCount and follows the field order rather than the constructor
        // order.
        StringBuilder sb = JsonUtils.newBuilder("WifiScanConfig(wifiScanCount=");
        sb.append(wifiScanCount);
        sb.append(", wifiScanSameLocationIntervalInMs=");
        sb.append(wifiScanSameLocationIntervalInMs);
        sb.append(", isCollectingInformationElementsEnabled=");
        sb.append(isCollectingInformationElementsEnabled);
        sb.append(", informationElementsCount=");
        sb.append(informationElementsCount);
        sb.append(", informationElementsByteLimit=");
        return android.support.v4.media.d.m(sb, informationElementsByteLimit, ')');
    }
}
// com.welnevo.WifiScanConfig
