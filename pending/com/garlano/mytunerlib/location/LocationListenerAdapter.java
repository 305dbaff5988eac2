/*
 * Bridges Android's LocationListener to one of two targets, chosen by kind. Kind 0 passes each new
 * location to n on the target. Any other kind calls the target as a Function1 with the location.
 * The provider and status callbacks are left empty, so only location fixes reach the target. The
 * constructor does not check that the target's type matches kind.
 */
package com.garlano.mytunerlib.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.t;
import kotlinx.coroutines.channels.u;

public final class LocationListenerAdapter implements LocationListener {
    public final int kind;
    public final Object target;

    public LocationListenerAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void logStatusChange(String provider, int status, Bundle extras) {
    }

    private final void logStatusUpdate(String provider, int status, Bundle extras) {
    }

    private final void logLocationUpdate(String location) {
    }

    private final void logLocationError(String msg) {
    }

    private final void logProviderEnabled(String provider) {
    }

    private final void logProviderDisabled(String provider) {
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(Location location) {
        // A target whose type does not match kind fails with ClassCastException on the first
        // location, not at construction.
        switch (this.kind) {
            case 0:
                ((t) ((u) this.target)).n(location);
                return;
            default:
                ((Function1) this.target).invoke(location);
                return;
        }
    }

    /**
     * Turning a provider off is not passed on, so the target simply stops receiving fixes and gets
     * no signal that this happened.
     */
    @Override // android.location.LocationListener
    public final void onProviderDisabled(String provider) {
    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String provider) {
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
