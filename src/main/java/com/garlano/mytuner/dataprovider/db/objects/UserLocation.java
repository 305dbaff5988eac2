/*
 * Value object pairing a latitude and a longitude, with text, hashing and equality all built from
 * both fields.
 */
package com.garlano.mytuner.dataprovider.db.objects;

public final class UserLocation {
    public final double latitude;
    public final double longitude;

    public UserLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String toString() {
        return "UserLocation(latitude=" + this.latitude + ", longitude=" + this.longitude + ')';
    }

    /**
     * Combines the two field hashes as 31 * h(latitude) + h(longitude), so swapping the
     * coordinates usually changes the hash.
     */
    public int hashCode() {
        int result = Double.hashCode(this.latitude);
        return result * 31 + Double.hashCode(this.longitude);
    }

    /**
     * Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, which matches
     * Double.hashCode in hashCode.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UserLocation)) {
            return false;
        } else {
            UserLocation otherLocation = (UserLocation)other;
            if (Double.compare(this.latitude, otherLocation.latitude) != 0) {
                return false;
            } else {
                return Double.compare(this.longitude, otherLocation.longitude) == 0;
            }
        }
    }
}
