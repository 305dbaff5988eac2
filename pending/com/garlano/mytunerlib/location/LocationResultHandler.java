/*
 * Receives Play Services location batches and routes them to one of three targets, chosen by kind.
 * Kind 0 sends the whole collection of locations through the target's channel f. If that send
 * returns a failure result, its cause is passed to t on the target. Kind 1 passes only the most
 * recent location to TrackingHelper.h, and any exception or OutOfMemoryError is swallowed. Any
 * other kind first keeps only the locations that com.criteo.publisher.util.p_2.m returns non-null
 * for. It then calls the target as a Function1 with that list, but only when the list is not
 * empty.
 */
package com.garlano.mytunerlib.location;

import android.location.Location;

import com.obrazo.sdk.utils.TrackingHelper;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import kotlin.collections.v;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.t;
import kotlinx.coroutines.channels.u;

public final class LocationResultHandler extends LocationCallback {
    public final int kind;
    public final Object target;

    public LocationResultHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.location.LocationCallback
    public final void onLocationResult(LocationResult locationResult) {
        // The target's type must match kind; the constructor does not check this.
        switch (this.kind) {
            case 0:
                Collection<Location> locations = locationResult.getLocations();
                // A null or empty collection sends nothing, so the channel sees only non-empty
                // batches.
                if (locations != null && !locations.isEmpty()) {
                    u scope = (u) this.target;
                    // The whole collection is sent as one element, not one send per location.
                    Object sendResult = ((t) scope).f.n(locations);
                    // a failed send closes the channel with its cause
                    if (sendResult instanceof kotlinx.coroutines.channels.n) {
                        Throwable cause = kotlinx.coroutines.channels.o.a(sendResult);
                        ((t) scope).t(cause);
                    }
                }
                return;
            case 1:
                // Calling the superclass first keeps LocationCallback's own handling before
                // anything this class does.
                super.onLocationResult(locationResult);
                if (locationResult != null) {
                    try {
                        // Only the last location is used. For example, a batch of three fixes
                        // reaches TrackingHelper as just the third one.
                        if (locationResult.getLastLocation() != null) {
                            Objects.toString(locationResult.getLastLocation());
                            ((TrackingHelper) this.target).h(locationResult.getLastLocation());
                            return;
                        }
                        return;
                    } catch (OutOfMemoryError | Exception unused) {
                        return;
                    }
                }
                return;
            default:
                Collection filtered;
                // A null result skips the per-location check and falls back to v.b_3.
                if (locationResult == null) {
                    filtered = v.b_3;
                } else {
                    ArrayList nonNull = kotlin.collections.m.V(locationResult.getLocations());
                    ArrayList validLocations = new ArrayList<>();
                    for (Location location : (ArrayList<Location>) nonNull) {
                        // Each location is added in its checked form, that is, whatever m returns,
                        // not the raw input. Locations for which m returns null are dropped.
                        Location checked = com.criteo.publisher.util.p_2.m(location);
                        if (checked != null) {
                            validLocations.add(checked);
                        }
                    }
                    filtered = validLocations;
                }
                // For example, if three locations arrive and m returns null for two of them, the
                // target receives a list holding one location. If m returns null for all three,
                // the target is not called.
                if (!filtered.isEmpty()) {
                    ((Function1) this.target).invoke(filtered);
                }
                return;
        }
    }
}
