/*
 * Wires the location and sync pieces together in its constructor. A LocationClient is built from
 * the fused client and the system LocationManager. A CrashRecoveryEventExtractor is built from two
 * SdkStartupFunction instances and a ConnectivityWrapper. Both go into a w object, together with a
 * SuspendTransformLambda, the StreamingConfig and the SecureStorage encryptor. Once w is fully
 * filled, a consent task is launched on it, a LocationRepository2 is built over it, and finally a
 * refresh task is launched with this controller.
 */
package com.garlano.mytunerlib.sync.actions;

import android.content.Context;
import android.location.LocationManager;

import com.garlano.android.fragment.FragmentCallback;
import com.garlano.mytunerlib.cache.FusedLocationClient;
import com.garlano.mytunerlib.cache.location.LocationClient;
import com.garlano.mytunerlib.connectivity.status.monitor.wrappers.ConnectivityWrapper;
import com.garlano.mytunerlib.alarmsync.BidProvider;
import com.garlano.mytunerlib.alarmsync.SecureStorage;
import com.garlano.mytunerlib.repository.context.SdkStartupFunction;
import com.garlano.mytunerlib.core.startup.context.storage.encryption.Storage2;
import com.garlano.mytunerlib.playlist.CacheHolder;
import com.garlano.mytunerlib.stations.key.load.TaskScheduler;
import com.garlano.mytunerlib.persistence.sync.cache.jobs.SuspendTransformLambda;
import com.garlano.mytunerlib.flow2.ConsentCheckSuspendFunction;
import com.garlano.mytunerlib.flow2.DispatchingLambda;
import com.garlano.mytunerlib.flow2.LocationRepository2;
import com.garlano.mytunerlib.model.settings.StreamingConfig;
import com.garlano.mytunerlib.sync.data.network.CrashRecoveryEventExtractor;
import com.criteo.publisher.csm.w;
import com.google.common.util.concurrent.c;

public final class LocationController {
    public final BidProvider settings;
    public final w mediaPlayer;
    public final LocationRepository2 playbackFlow;

    public LocationController(Context context, SecureStorage config, BidProvider bidProvider, StreamingConfig transportHolder) {
        this.settings = bidProvider;

        FusedLocationClient fusedClient = c.s(context);
        // If the service is missing or not a LocationManager, the FragmentCallback gets null
        // instead.
        Object locationService = context.getSystemService("location");
        LocationClient locationClient = new LocationClient(
                fusedClient, new FragmentCallback(
                        locationService instanceof LocationManager ? (LocationManager) locationService : null, 14));

        SdkStartupFunction firstStartupFunction = new SdkStartupFunction(context, 0);
        SdkStartupFunction secondStartupFunction = new SdkStartupFunction(context, 1);
        ConnectivityWrapper connectivityWrapper = new ConnectivityWrapper(context);
        CrashRecoveryEventExtractor connectionInfoProvider = new CrashRecoveryEventExtractor(
                context, firstStartupFunction, secondStartupFunction, connectivityWrapper, false);

        // It receives this while mediaPlayer and playbackFlow are still null; only settings has
        // been assigned at this point.
        SuspendTransformLambda updateManager =
                new SuspendTransformLambda(this, null, 1);

        Storage2 storage2 = config.encryptor;

        // All of w's fields below are assigned before w is handed to any launched task.
        w mediaPlayer = new w();
        mediaPlayer.b_3 = context;
        mediaPlayer.c_3 = connectionInfoProvider;
        mediaPlayer.d_3 = locationClient;
        mediaPlayer.f_3 = updateManager;
        mediaPlayer.g_3 = transportHolder;
        mediaPlayer.h_3 = storage2;

        DispatchingLambda funcCallback = new DispatchingLambda(mediaPlayer, 0);
        // DispatchingLambda holds mediaPlayer itself, so it can only be built after w exists; it
        // is then stored back on that same object through kotlin.l.
        mediaPlayer.i = new kotlin.l(funcCallback);

        ConsentCheckSuspendFunction consentCheckSuspendFunction = new ConsentCheckSuspendFunction(mediaPlayer, null);
        // Launched only after every field of mediaPlayer is set, so the task gets a fully filled
        // object.
        TaskScheduler.launch(CacheHolder.getSecondaryCache(), null, consentCheckSuspendFunction, 3);
        this.mediaPlayer = mediaPlayer;

        // playbackFlow is assigned before RefreshSyncLambda, which receives this, is created and
        // launched, so the field is already set when the task gets the controller.
        this.playbackFlow = new LocationRepository2(this.mediaPlayer);
        RefreshSyncLambda refreshSyncLambda = new RefreshSyncLambda(this, null);
        TaskScheduler.launch(CacheHolder.getSecondaryCache(), null, refreshSyncLambda, 3);
    }
}
