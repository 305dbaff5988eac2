/*
 * Describes location calls that each return a Play services Task. It covers one-off current and
 * last location requests. It also covers starting and stopping updates, delivered either to a
 * PendingIntent or to a LocationResultHandler on a given Looper.
 */
package de.pellatec.truth;

import android.app.PendingIntent;
import android.os.Looper;

import com.garlano.mytunerlib.location.LocationResultHandler;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;

public interface FusedLocationClient {
    Task getCurrentLocation(final int p0, final CancellationToken p1);

    Task getLastLocation();

    Task removeLocationUpdates(final PendingIntent p0);

    Task removeLocationUpdates(final LocationCallback p0);

    Task requestLocationUpdates(final LocationRequestConfig p0, final PendingIntent p1);

    Task requestLocationUpdatesWithLooper(final LocationRequestConfig p0, final LocationResultHandler p1, final Looper p2);
}
