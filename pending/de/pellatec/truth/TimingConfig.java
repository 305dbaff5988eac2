/*
 * Immutable bundle of fourteen timing, threshold and flag settings. The boxed constructor fills
 * every null with a fixed default, and the timestamp defaults to the current time. withTimestamp
 * copies a config with only the timestamp changed. equals and hashCode cover all fourteen fields,
 * timestamp included, so two configs differing only in creation time are not equal.
 */
package de.pellatec.truth;

public final class TimingConfig implements ConfigMarker {
    public final long cacheDuration;
    public final long horizonHours;
    public final long dailyInterval;
    public final long quickRetry;
    public final long extendedHorizon;
    public final long minimumDelay;
    public final long minimumInterval;
    public final int minimumPoints;
    public final float minimumDistance;
    public final long minimumTimeBetweenUpdates;
    public final long timestamp;
    public final boolean cacheEnabled;
    public final long signatureFreshness;
    public final boolean batchMode;

    /**
     * Stores every value as given, with no range checks. Zero or negative durations are kept
     * unchanged.
     */
    public TimingConfig(long cacheDuration, long horizonHours, long dailyInterval, long quickRetry, long extendedHorizon, long minimumDelay, long minimumInterval, int minimumPoints, float minimumDistance, long minimumTimeBetweenUpdates, long timestamp, boolean cacheEnabled, long signatureFreshness, boolean batchMode) {
        this.cacheDuration = cacheDuration;
        this.horizonHours = horizonHours;
        this.dailyInterval = dailyInterval;
        this.quickRetry = quickRetry;
        this.extendedHorizon = extendedHorizon;
        this.minimumDelay = minimumDelay;
        this.minimumInterval = minimumInterval;
        this.minimumPoints = minimumPoints;
        this.minimumDistance = minimumDistance;
        this.minimumTimeBetweenUpdates = minimumTimeBetweenUpdates;
        this.timestamp = timestamp;
        this.cacheEnabled = cacheEnabled;
        this.signatureFreshness = signatureFreshness;
        this.batchMode = batchMode;
    }

    // Missing values fall back to defaults; a missing timestamp means "now".
    public TimingConfig(Long zCacheDuration, Long zHorizonHours, Long zDailyInterval, Long zQuickRetry, Long zExtendedHorizon, Long zMinimumDelay, Long zMinimumInterval, Integer zMinimumPoints, Float zMinimumDistance, Long zMinimumTimeBetweenUpdates, Long zTimestamp, Boolean zCacheEnabled, Long zSignatureFreshness, Boolean zBatchMode) {
        // Each null falls back to its default on its own. For example, all nulls give
        // cacheDuration 21600000, minimumDelay 180000, minimumPoints 102, minimumDistance 1000.0f,
        // signatureFreshness 30000, and both flags false. The timestamp default is read from
        // System.currentTimeMillis() during construction, so two all-null configs built at
        // different moments compare unequal.
        this(zCacheDuration != null ? zCacheDuration.longValue() : 21600000L, zHorizonHours != null ? zHorizonHours.longValue() : 259200000L, zDailyInterval != null ? zDailyInterval.longValue() : 3600000L, zQuickRetry != null ? zQuickRetry.longValue() : 10800000L, zExtendedHorizon != null ? zExtendedHorizon.longValue() : 21300000L, zMinimumDelay != null ? zMinimumDelay.longValue() : 180000L, zMinimumInterval != null ? zMinimumInterval.longValue() : 10950000L, zMinimumPoints != null ? zMinimumPoints.intValue() : 102, zMinimumDistance != null ? zMinimumDistance.floatValue() : 1000.0f, zMinimumTimeBetweenUpdates != null ? zMinimumTimeBetweenUpdates.longValue() : 10000L, zTimestamp != null ? zTimestamp.longValue() : System.currentTimeMillis(), zCacheEnabled != null ? zCacheEnabled.booleanValue() : false, zSignatureFreshness != null ? zSignatureFreshness.longValue() : 30000L, zBatchMode != null ? zBatchMode.booleanValue() : false);
    }
    
    /**
     * Returns a new instance rather than changing config; config must not be null, since every
     * field is read from it.
     */
    public static TimingConfig withTimestamp(TimingConfig config, long newTimestamp) {
        return new TimingConfig(config.cacheDuration, config.horizonHours, config.dailyInterval, config.quickRetry, config.extendedHorizon, config.minimumDelay, config.minimumInterval, config.minimumPoints, config.minimumDistance, config.minimumTimeBetweenUpdates, newTimestamp, config.cacheEnabled, config.signatureFreshness, config.batchMode);
    }

    /**
     * Compares the fields one by one in declaration order and returns false at the first
     * difference, so identical configs pay for all fourteen checks.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TimingConfig)) {
            return false;
        } else {
            TimingConfig config = (TimingConfig) other;
            if (this.cacheDuration != config.cacheDuration) {
                return false;
            } else if (this.horizonHours != config.horizonHours) {
                return false;
            } else if (this.dailyInterval != config.dailyInterval) {
                return false;
            } else if (this.quickRetry != config.quickRetry) {
                return false;
            } else if (this.extendedHorizon != config.extendedHorizon) {
                return false;
            } else if (this.minimumDelay != config.minimumDelay) {
                return false;
            } else if (this.minimumInterval != config.minimumInterval) {
                return false;
            } else if (this.minimumPoints != config.minimumPoints) {
                return false;
            } else if (Float.compare(this.minimumDistance, config.minimumDistance) != 0) {
                return false;
            } else if (this.minimumTimeBetweenUpdates != config.minimumTimeBetweenUpdates) {
                return false;
            } else if (this.timestamp != config.timestamp) {
                return false;
            } else if (this.cacheEnabled != config.cacheEnabled) {
                return false;
            } else if (this.signatureFreshness != config.signatureFreshness) {
                return false;
            } else {
                return this.batchMode == config.batchMode;
            }
        }
    }

    /**
     * Reads exactly the fields equals compares, in the same order, starting from Long.hashCode of
     * cacheDuration and folding each later field in with multiplier 31.
     */
    @Override
    public final int hashCode() {
        long cacheDuration = this.cacheDuration;
        int result = Long.hashCode(cacheDuration);
        result = androidx.media3.exoplayer.mediacodec.t.b(androidx.media3.exoplayer.mediacodec.t.b(androidx.media3.exoplayer.mediacodec.t.b(androidx.media3.exoplayer.mediacodec.t.b(androidx.media3.exoplayer.mediacodec.t.b(androidx.media3.exoplayer.mediacodec.t.b(result * 31, 31, this.horizonHours), 31, this.dailyInterval), 31, this.quickRetry), 31, this.extendedHorizon), 31, this.minimumDelay), 31, this.minimumInterval);
        result = androidx.media3.exoplayer.mediacodec.t.a(this.minimumPoints, result, 31);
        // Float.hashCode works from the float's bit pattern, which matches the Float.compare rule
        // in equals for NaN and signed zero.
        result = androidx.media3.exoplayer.mediacodec.t.b(androidx.media3.exoplayer.mediacodec.t.b((Float.hashCode(this.minimumDistance) + result) * 31, 31, this.minimumTimeBetweenUpdates), 31, this.timestamp);
        result = androidx.media3.exoplayer.mediacodec.t.b((Boolean.hashCode(this.cacheEnabled) + result) * 31, 31, this.signatureFreshness);
        return Boolean.hashCode(this.batchMode) + result;
    }
}
