/*
 * Converts the location helper's current geolocation into a UserLocation with the same latitude
 * and longitude, and returns null when no location is available.
 */
package com.garlano.ituner.usecases.location;

import com.garlano.ituner.location.GeoLocation;
import com.garlano.ituner.location.LocationHelper;
import com.garlano.mytuner.dataprovider.db.objects.UserLocation;

public final class LocationUseCase {
    public final static LocationUseCase instance = new LocationUseCase();

    /**
     * Static, so callers do not need the singleton instance.
     */
    public static UserLocation getCurrentLocation() {
        GeoLocation loc = LocationHelper.getLocation();
        return loc != null ? new UserLocation(loc.latitude, loc.longitude) : null;
    }
}
