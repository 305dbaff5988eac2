/*
 * Immutable limit of a kilobyte amount over a number of days, tagged with an AppStatusMode;
 * equality, hashing and text use all three fields.
 */
package com.welnevo;

public final class SdkDataUsageLimits {
    public final long days;
    public final AppStatusMode appStatusMode;
    public final long kilobytes;

    /**
     * appStatusMode must be non-null for hashCode to work, since its hashCode is called directly.
     */
    public SdkDataUsageLimits(long kilobytes, long days, AppStatusMode appStatusMode) {
        this.kilobytes = kilobytes;
        this.days = days;
        this.appStatusMode = appStatusMode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SdkDataUsageLimits)) {
            return false;
        }
        SdkDataUsageLimits sdkDataUsageLimits = (SdkDataUsageLimits) obj;
        // The enum is compared by identity, which is exact for enum constants.
        return this.kilobytes == sdkDataUsageLimits.kilobytes && this.days == sdkDataUsageLimits.days && this.appStatusMode == sdkDataUsageLimits.appStatusMode;
    }

    public final int hashCode() {
        // The kilobytes hash times 31 is mixed with days by JsonUtils.mixLong, then the mode's
        // hash is added.
        int hash = JsonUtils.mixLong(Long.hashCode(this.kilobytes) * 31, this.days);
        return this.appStatusMode.hashCode() + hash;
    }

    public final String toString() {
        long kilobytes = this.kilobytes;
        long days = this.days;
        AppStatusMode appStatusMode = this.appStatusMode;
        StringBuilder sb = JsonUtils.newBuilder("SdkDataUsageLimits(kilobytes=");
        sb.append(kilobytes);
        sb.append(", days=");
        sb.append(days);
        sb.append(", appStatusMode=");
        sb.append(appStatusMode);
        sb.append(')');
        return sb.toString();
    }
}
// com.welnevo.SdkDataUsageLimits
