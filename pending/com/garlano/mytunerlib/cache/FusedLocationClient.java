/*
 * Declares location operations that each return a play-services Task, covering update requests
 * through a handler and looper or through a PendingIntent, availability, flushing, current and
 * last location. Only the two request methods declare ReflectiveWrapperException, and
 * removeLocationUpdates takes a PendingIntent as requestLocationUpdatesIntent does.
 */
package com.garlano.mytunerlib.cache;

import android.app.PendingIntent;
import android.os.Looper;

import com.garlano.mytunerlib.location.LocationResultHandler;
import com.garlano.mytunerlib.fetch.config.LocationRequestConfig;
import com.garlano.mytunerlib.settings3.ReflectiveWrapperException;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;

public interface FusedLocationClient {

    Task requestLocationUpdates(LocationRequestConfig request, LocationResultHandler handler, Looper looper) throws ReflectiveWrapperException;

    Task getLocationAvailability(LocationResultHandler handler);

    Task flushLocations();

    Task getCurrentLocation(int priority, CancellationToken cancellationToken);

    Task getLastLocation();

    Task requestLocationUpdatesIntent(LocationRequestConfig request, PendingIntent intent) throws ReflectiveWrapperException;

    Task removeLocationUpdates(PendingIntent intent);
}
