/*
 * Contract for a location-handling service. Initialization and per-location processing both take a
 * coroutine continuation. There are also event handling, release and a dispatcher accessor.
 */
package de.pellatec.truth;

import android.location.Location;

public interface GeoService {
    Object processLocation(Location location, kotlin.coroutines.g continuation);
    
    Object onEvent(GeoEvent event);
    
    Object initialize(kotlin.coroutines.g continuation);
    
    void release();
    
    kotlinx.coroutines.l0 getDispatcher();
}
