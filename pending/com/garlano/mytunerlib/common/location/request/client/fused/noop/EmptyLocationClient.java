/*
 * Implements FusedLocationClient with no location behaviour at all: every method ignores its
 * arguments and returns a Task that is already complete, with a null result. Callers that wait on
 * or chain onto these tasks carry on at once, but they never get a location, an availability value
 * or a live registration. The class holds no state, so one instance can be shared and its methods
 * can be called in any order.
 */
package com.garlano.mytunerlib.common.location.request.client.fused.noop;

import android.app.PendingIntent;
import android.os.Looper;

import com.garlano.mytunerlib.cache.FusedLocationClient;
import com.garlano.mytunerlib.location.LocationResultHandler;
import com.garlano.mytunerlib.fetch.config.LocationRequestConfig;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class EmptyLocationClient implements FusedLocationClient {
    @Override // com.garlano.mytunerlib.cache.FusedLocationClient
    public final Task flushLocations() {
        return Tasks.forResult(null);
    }

    @Override // com.garlano.mytunerlib.cache.FusedLocationClient
    public final Task getCurrentLocation(int priority, CancellationToken cancellationToken) {
        return Tasks.forResult(null);
    }

    @Override // com.garlano.mytunerlib.cache.FusedLocationClient
    public final Task getLastLocation() {
        return Tasks.forResult(null);
    }

    @Override // com.garlano.mytunerlib.cache.FusedLocationClient
    public final Task getLocationAvailability(LocationResultHandler locationResultHandler) {
        return Tasks.forResult(null);
    }

    @Override // com.garlano.mytunerlib.cache.FusedLocationClient
    public final Task removeLocationUpdates(PendingIntent pendingIntent) {
        return Tasks.forResult(null);
    }

    @Override // com.garlano.mytunerlib.cache.FusedLocationClient
    public final Task requestLocationUpdates(LocationRequestConfig request, LocationResultHandler callback, Looper looper) {
        return Tasks.forResult(null);
    }

    @Override // com.garlano.mytunerlib.cache.FusedLocationClient
    public final Task requestLocationUpdatesIntent(LocationRequestConfig request, PendingIntent pendingIntent) {
        return Tasks.forResult(null);
    }
}
