/*
 * Immutable latitude and longitude pair with value equality.
 */
package com.garlano.coreprovider.location;

public final class LocationValue {
    public final double latitude;
    public final double longitude;

    public LocationValue(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationValue)) {
            return false;
        }
        LocationValue locationValue = (LocationValue) obj;
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode, so equal values hash alike.
        return Double.compare(this.latitude, locationValue.latitude) == 0 && Double.compare(this.longitude, locationValue.longitude) == 0;
    }

    public final int hashCode() {
        // Combines the two hashes as 31 times the latitude hash plus the longitude hash.
        return Double.hashCode(this.longitude) + (Double.hashCode(this.latitude) * 31);
    }

    public final String toString() {
        return "LocationValue(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
