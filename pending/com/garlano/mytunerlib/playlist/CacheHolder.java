/*
 * Keeps two process-wide l instances, created when the class initializes from
 * LazyInitTask.primaryScheduler and LazyInitTask.secondaryScheduler. The getters call getValue and
 * cast the result to TaskScheduler.
 */
package com.garlano.mytunerlib.playlist;

import com.garlano.ituner.LazyInitTask;

import com.garlano.mytunerlib.stations.key.load.TaskScheduler;

import kotlin.l;

public abstract class CacheHolder {
    public static final l primaryCache;
    public static final l secondaryCache;

    static {
        LazyInitTask primaryScheduler = LazyInitTask.primaryScheduler;
        primaryCache = new l(primaryScheduler);
        LazyInitTask secondaryScheduler = LazyInitTask.secondaryScheduler;
        secondaryCache = new l(secondaryScheduler);
    }

    public static final TaskScheduler getPrimaryCache() {
        // The cast throws ClassCastException if the value is not a TaskScheduler.
        // PlaybackController relies on this getter to queue its startup callback.
        return (TaskScheduler) primaryCache.getValue();
    }

    public static final TaskScheduler getSecondaryCache() {
        return (TaskScheduler) secondaryCache.getValue();
    }
}
