/*
 * Lets callers use a FusedLocationClient that never touches location services. It ignores all
 * arguments and keeps no state, so requests register nothing and removals have nothing to undo.
 */
package de.pellatec.truth;

import android.app.PendingIntent;
import android.os.Looper;

import com.garlano.mytunerlib.location.LocationResultHandler;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

// Location client that completes every call immediately with a null result.
public final class NoOpFusedLocationClient implements FusedLocationClient {
    @Override // de.pellatec.truth.FusedLocationClient
    public final Task getCurrentLocation(final int n, final CancellationToken cancellationToken) {
        // The Task is already successful, so continuations run without waiting and getResult
        // returns null.
        return Tasks.forResult((Object)null);
    }

    @Override // de.pellatec.truth.FusedLocationClient
    public final Task getLastLocation() {
        return Tasks.forResult((Object)null);
    }

    /**
     * Removal reports success even when nothing was requested, because no registration is ever
     * stored.
     */
    @Override // de.pellatec.truth.FusedLocationClient
    public final Task removeLocationUpdates(final PendingIntent pendingIntent) {
        return Tasks.forResult((Object)null);
    }

    @Override // de.pellatec.truth.FusedLocationClient
    public final Task removeLocationUpdates(final LocationCallback locationCallback) {
        return Tasks.forResult((Object)null);
    }

    @Override // de.pellatec.truth.FusedLocationClient
    public final Task requestLocationUpdates(final LocationRequestConfig locationRequestConfig, final PendingIntent pendingIntent) {
        // The config and PendingIntent are dropped, so the intent is never sent.
        return Tasks.forResult((Object)null);
    }

    @Override // de.pellatec.truth.FusedLocationClient
    public final Task requestLocationUpdatesWithLooper(final LocationRequestConfig locationRequestConfig, final LocationResultHandler locationResultHandler, final Looper looper) {
        // The handler is never invoked and nothing is posted to the looper.
        return Tasks.forResult((Object)null);
    }
}
