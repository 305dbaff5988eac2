/*
 * Immutable value holding a coordinate pair and an integer source code, compared and hashed field
 * by field, with a readable string form that names the source.
 */
package com.garlano.ituner.location;

import androidx.constraintlayout.core.g;

public final class GeoLocation {
    public final double latitude;
    public final double longitude;
    public final int source;

    public GeoLocation(double latitude, double longitude, int source) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.source = source;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GeoLocation)) return false;
        GeoLocation other = (GeoLocation) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with the Double.hashCode values used below.
        return Double.compare(this.latitude, other.latitude) == 0 &&
                Double.compare(this.longitude, other.longitude) == 0 &&
                this.source == other.source;
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(this.latitude);
        // Fields are folded with the usual multiply-by-31 pattern, so two locations that differ
        // only in field order hash differently.
        result = result * 31 + Double.hashCode(this.longitude);
        result = result * 31 + g.e(this.source);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MytunerLocation(latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", source=");
        int source = this.source;
        // 1 is GPS, 2 is the network IP lookup
        sb.append(source != 1 ? source != 2 ? "null" : "NETWORK_IP" : "GPS");
        sb.append(")");

        return sb.toString();
    }
}
