/*
 * Immutable value holding download and upload speed thresholds plus a check duration, with
 * equality, hashing and text built from all three fields.
 */
package com.welnevo;

public final class DataLimitsConfig {
    public final long checkSpeedForMs;
    public final long downloadSpeedThresholdKilobytesPerSeconds;
    public final long uploadSpeedThresholdKilobytesPerSeconds;

    /**
     * Argument order is download threshold, upload threshold, then duration. All three are longs,
     * so swapped arguments still compile, and any value, negatives included, is stored as given.
     */
    public DataLimitsConfig(long downloadSpeedThresholdKilobytesPerSeconds, long uploadSpeedThresholdKilobytesPerSeconds, long checkSpeedForMs) {
        this.downloadSpeedThresholdKilobytesPerSeconds = downloadSpeedThresholdKilobytesPerSeconds;
        this.uploadSpeedThresholdKilobytesPerSeconds = uploadSpeedThresholdKilobytesPerSeconds;
        this.checkSpeedForMs = checkSpeedForMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataLimitsConfig)) {
            return false;
        }
        DataLimitsConfig dataLimitsConfig = (DataLimitsConfig) obj;
        // Two instances are equal only when all three longs match; any other type, and null, is
        // unequal.
        return this.downloadSpeedThresholdKilobytesPerSeconds == dataLimitsConfig.downloadSpeedThresholdKilobytesPerSeconds && this.uploadSpeedThresholdKilobytesPerSeconds == dataLimitsConfig.uploadSpeedThresholdKilobytesPerSeconds && this.checkSpeedForMs == dataLimitsConfig.checkSpeedForMs;
    }

    public final int hashCode() {
        // The hash starts from the download threshold's hash times 31, mixes in the upload
        // threshold through JsonUtils.mixLong, then adds the duration's hash, so every field feeds
        // the result and equal objects hash alike.
        return Long.hashCode(this.checkSpeedForMs) + JsonUtils.mixLong(Long.hashCode(this.downloadSpeedThresholdKilobytesPerSeconds) * 31, this.uploadSpeedThresholdKilobytesPerSeconds);
    }

    public final String toString() {
        long downloadSpeedThreshold = this.downloadSpeedThresholdKilobytesPerSeconds;
        long uploadSpeedThreshold = this.uploadSpeedThresholdKilobytesPerSeconds;
        long checkSpeedForMs = this.checkSpeedForMs;
        StringBuilder sb = JsonUtils.newBuilder("DataLimitsConfig(downloadSpeedThresholdKilobytesPerSeconds=");
        sb.append(downloadSpeedThreshold);
        sb.append(", uploadSpeedThresholdKilobytesPerSeconds=");
        sb.append(uploadSpeedThreshold);
        sb.append(", checkSpeedForMs=");
        return androidx.media3.exoplayer.mediacodec.t.j(sb, checkSpeedForMs, ')');
    }
}
// com.welnevo.DataLimitsConfig
