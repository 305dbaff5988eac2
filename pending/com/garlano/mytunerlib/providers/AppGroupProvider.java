/*
 * Sets up the library's shared static state when BaseProvider calls initialize with the
 * application context, then starts a ConfigInitializer task. The static assignments are made
 * before TaskScheduler.launch, so the launched task starts after the error callback, context and
 * string map supplier are already set.
 */
package com.garlano.mytunerlib.providers;

import android.content.Context;

import androidx.datastore.core.s;

import com.airbnb.lottie.network.d;
import com.garlano.ituner.LazyInitTask;
import com.garlano.mytunerlib.repository.context.AppContextHolder;
import com.garlano.mytunerlib.playlist.CacheHolder;
import com.garlano.mytunerlib.stations.key.load.TaskScheduler;
import com.garlano.mytunerlib.store.base.BaseProvider;
import com.garlano.mytunerlib.sync2.ConfigInitializer;
import com.garlano.mytunerlib.lookup.StringLookup;

public final class AppGroupProvider extends BaseProvider {
    @Override // com.garlano.mytunerlib.store.base.BaseProvider
    public final void initialize(Context applicationContext) {
        d callback = new d(12);
        // The error callback is installed first, before any task is launched below.
        TaskScheduler.errorCallback = new s(callback, 17);
        // The application context is stored, not the passed context, so the static field never
        // holds a shorter-lived context.
        AppContextHolder.context = applicationContext.getApplicationContext();
        StringLookup.mapSupplier = LazyInitTask.radiosMap;
        // ConfigInitializer gets the context passed in, while statics get its application context;
        // 3 is passed through unchanged to launch.
        TaskScheduler.launch(CacheHolder.getPrimaryCache(), null, new ConfigInitializer(applicationContext, null), 3);
    }
}
