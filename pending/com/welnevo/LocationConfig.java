/*
 * Immutable set of thirteen location settings covering freshness limits, request timeouts and
 * intervals, passive-location options, an age method and a decimal precision. Equality, hashing
 * and the text form each use all thirteen fields. LocationHasImprovedDataSource reads
 * distanceFreshnessInMeters as the minimum move, compares it with a Location.distanceBetween
 * result, and passes the whole object to LocationData.isValid.
 */
package com.welnevo;

public final class LocationConfig {
    /**
     * Minimum distance the device must move before LocationHasImprovedDataSource can trigger. The
     * check uses greater-or-equal, so a value of 0 lets any distance through to the validity
     * check.
     */
    public final long distanceFreshnessInMeters;
    public final boolean isPassiveLocationEnabled;
    public final long locationRequestExpirationDurationMillis;
    public final long locationRequestUpdateFastestIntervalMillis;
    public final long locationRequestUpdateIntervalMillis;
    public final long newLocationForegroundTimeoutInMillis;
    public final long newLocationTimeoutInMillis;
    public final long passiveLocationRequestFastestIntervalMillis;
    public final long passiveLocationRequestSmallestDisplacementMeters;
    public final long freshnessTimeInMillis;
    /**
     * locationAgeMethod and decimalPlacesPrecision are plain ints with no range check here;
     * whatever is passed in is stored.
     */
    public final int locationAgeMethod;
    public final int locationRequestNumberUpdates;
    public final int decimalPlacesPrecision;

    /**
     * The parameter order differs from the field order. Freshness time comes first, the
     * number-updates int sits between the update interval and the fastest interval, and the two
     * remaining int settings come last. Most parameters are longs, so two swapped long arguments
     * compile without complaint; keep call sites aligned with this order.
     */
    public LocationConfig(long freshnessTimeInMillis, long distanceFreshnessInMeters, long newLocationTimeoutInMillis, long newLocationForegroundTimeoutInMillis, long locationRequestExpirationDurationMillis, long locationRequestUpdateIntervalMillis, int locationRequestNumberUpdates, long locationRequestUpdateFastestIntervalMillis, boolean isPassiveLocationEnabled, long passiveLocationRequestFastestIntervalMillis, long passiveLocationRequestSmallestDisplacementMeters, int locationAgeMethod, int decimalPlacesPrecision) {
        this.freshnessTimeInMillis = freshnessTimeInMillis;
        this.distanceFreshnessInMeters = distanceFreshnessInMeters;
        this.newLocationTimeoutInMillis = newLocationTimeoutInMillis;
        this.newLocationForegroundTimeoutInMillis = newLocationForegroundTimeoutInMillis;
        this.locationRequestExpirationDurationMillis = locationRequestExpirationDurationMillis;
        this.locationRequestUpdateIntervalMillis = locationRequestUpdateIntervalMillis;
        this.locationRequestNumberUpdates = locationRequestNumberUpdates;
        this.locationRequestUpdateFastestIntervalMillis = locationRequestUpdateFastestIntervalMillis;
        this.isPassiveLocationEnabled = isPassiveLocationEnabled;
        this.passiveLocationRequestFastestIntervalMillis = passiveLocationRequestFastestIntervalMillis;
        this.passiveLocationRequestSmallestDisplacementMeters = passiveLocationRequestSmallestDisplacementMeters;
        this.locationAgeMethod = locationAgeMethod;
        this.decimalPlacesPrecision = decimalPlacesPrecision;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationConfig)) {
            return false;
        }
        LocationConfig locationConfig = (LocationConfig) obj;
        // Equal only when all thirteen fields match, each compared with == since each is a
        // primitive; a non-LocationConfig or null is never equal.
        return this.freshnessTimeInMillis == locationConfig.freshnessTimeInMillis && this.distanceFreshnessInMeters == locationConfig.distanceFreshnessInMeters && this.newLocationTimeoutInMillis == locationConfig.newLocationTimeoutInMillis && this.newLocationForegroundTimeoutInMillis == locationConfig.newLocationForegroundTimeoutInMillis && this.locationRequestExpirationDurationMillis == locationConfig.locationRequestExpirationDurationMillis && this.locationRequestUpdateIntervalMillis == locationConfig.locationRequestUpdateIntervalMillis && this.locationRequestNumberUpdates == locationConfig.locationRequestNumberUpdates && this.locationRequestUpdateFastestIntervalMillis == locationConfig.locationRequestUpdateFastestIntervalMillis && this.isPassiveLocationEnabled == locationConfig.isPassiveLocationEnabled && this.passiveLocationRequestFastestIntervalMillis == locationConfig.passiveLocationRequestFastestIntervalMillis && this.passiveLocationRequestSmallestDisplacementMeters == locationConfig.passiveLocationRequestSmallestDisplacementMeters && this.locationAgeMethod == locationConfig.locationAgeMethod && this.decimalPlacesPrecision == locationConfig.decimalPlacesPrecision;
    }

    public final int hashCode() {
        // The hash is folded in constructor order. Freshness time times 31 starts the chain, each
        // later long is mixed in with JsonUtils.mixLong, and the number-updates int is mixed in
        // with JsonUtils.mixInt, giving a partial value for the first seven fields.
        int partial = JsonUtils.mixInt(this.locationRequestNumberUpdates, JsonUtils.mixLong(JsonUtils.mixLong(JsonUtils.mixLong(JsonUtils.mixLong(JsonUtils.mixLong(Long.hashCode(this.freshnessTimeInMillis) * 31, this.distanceFreshnessInMeters), this.newLocationTimeoutInMillis), this.newLocationForegroundTimeoutInMillis), this.locationRequestExpirationDurationMillis), this.locationRequestUpdateIntervalMillis));
        // The remaining fields continue the chain. The fastest interval is mixed in, the boolean
        // adds 1 or 0 before another multiply by 31, and the two passive longs and the age method
        // follow. The precision's hash is added last, so every field feeds the result and equal
        // objects hash alike.
        return Integer.hashCode(this.decimalPlacesPrecision) + JsonUtils.mixInt(this.locationAgeMethod, JsonUtils.mixLong(JsonUtils.mixLong((JsonUtils.mixLong(partial, this.locationRequestUpdateFastestIntervalMillis) + (this.isPassiveLocationEnabled ? 1 : 0)) * 31, this.passiveLocationRequestFastestIntervalMillis), this.passiveLocationRequestSmallestDisplacementMeters));
    }

    public final String toString() {
        long freshnessTimeInMillis = this.freshnessTimeInMillis;
        long distanceFreshnessInMeters = this.distanceFreshnessInMeters;
        long newLocationTimeoutInMillis = this.newLocationTimeoutInMillis;
        long newLocationForegroundTimeoutInMillis = this.newLocationForegroundTimeoutInMillis;
        long locationRequestExpirationDurationMillis = this.locationRequestExpirationDurationMillis;
        long locationRequestUpdateIntervalMillis = this.locationRequestUpdateIntervalMillis;
        int locationRequestNumberUpdates = this.locationRequestNumberUpdates;
        long locationRequestUpdateFastestIntervalMillis = this.locationRequestUpdateFastestIntervalMillis;
        boolean isPassiveLocationEnabled = this.isPassiveLocationEnabled;
        long passiveLocationRequestFastestIntervalMillis = this.passiveLocationRequestFastestIntervalMillis;
        long passiveLocationRequestSmallestDisplacementMeters = this.passiveLocationRequestSmallestDisplacementMeters;
        int locationAgeMethod = this.locationAgeMethod;
        int decimalPlacesPrecision = this.decimalPlacesPrecision;
        // Fields are written as name=value pairs in constructor order, which lets two configs be
        // compared side by side.
        StringBuilder sb = new StringBuilder("LocationConfig(freshnessTimeInMillis=");
        sb.append(freshnessTimeInMillis);
        sb.append(", distanceFreshnessInMeters=");
        sb.append(distanceFreshnessInMeters);
        sb.append(", newLocationTimeoutInMillis=");
        sb.append(newLocationTimeoutInMillis);
        sb.append(", newLocationForegroundTimeoutInMillis=");
        sb.append(newLocationForegroundTimeoutInMillis);
        sb.append(", locationRequestExpirationDurationMillis=");
        sb.append(locationRequestExpirationDurationMillis);
        sb.append(", locationRequestUpdateIntervalMillis=");
        sb.append(locationRequestUpdateIntervalMillis);
        sb.append(", locationRequestNumberUpdates=");
        sb.append(locationRequestNumberUpdates);
        sb.append(", locationRequestUpdateFastestIntervalMillis=");
        sb.append(locationRequestUpdateFastestIntervalMillis);
        sb.append(", isPassiveLocationEnabled=");
        sb.append(isPassiveLocationEnabled);
        sb.append(", passiveLocationRequestFastestIntervalMillis=");
        sb.append(passiveLocationRequestFastestIntervalMillis);
        sb.append(", passiveLocationRequestSmallestDisplacementMeters=");
        sb.append(passiveLocationRequestSmallestDisplacementMeters);
        sb.append(", locationAgeMethod=");
        sb.append(locationAgeMethod);
        sb.append(", decimalPlacesPrecision=");
        return android.support.v4.media.d.m(sb, decimalPlacesPrecision, ')');
    }
}
// com.welnevo.LocationConfig
