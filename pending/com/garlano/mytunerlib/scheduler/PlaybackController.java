/*
 * Wires playback collaborators together and starts background work from its constructor. It stores
 * the injected dependencies and builds a RadioJobScheduler that runs at half the origin period. It
 * also wraps DependencyProvider tag 0 in an l, queues a callback built from tag 1 on the primary
 * TaskScheduler, and launches an EvictOldestSuspend block in that scheduler's scope.
 */
package com.garlano.mytunerlib.scheduler;

import android.content.Context;

import com.garlano.android.fragment.FragmentCallback;
import com.garlano.ituner.media.service2.dependencies.timestatistics.RadioJobScheduler;
import com.garlano.mytunerlib.alarmsync.BidProvider;
import com.garlano.mytunerlib.alarmsync.SecureStorage;
import com.garlano.mytunerlib.data.PlaybackEvent;
import com.garlano.mytunerlib.item.ItemQuery;
import com.garlano.mytunerlib.items.PlaylistRepository;
import com.garlano.mytunerlib.player.session.state.StateHolder;
import com.garlano.mytunerlib.playlist.CacheHolder;
import com.garlano.mytunerlib.security.callback.FlagProvider;
import com.garlano.mytunerlib.stations.key.CallbackTask;
import com.garlano.mytunerlib.stations.key.load.TaskScheduler;

import kotlin.l;

public final class PlaybackController {
    public final StateHolder stateHolder;
    public final SecureStorage config;
    public final BidProvider sessionFactory;
    public final PlaylistRepository repository;
    public final ItemQuery networkMonitor;
    public final l lazyTimer;
    public final PlaybackEvent preferences;
    public final RadioJobScheduler statistics;
    public final FlagProvider cache;

    public PlaybackController(PlaybackEvent preferences, StateHolder stateHolder, PlaylistRepository repository, SecureStorage config, FlagProvider cache, ItemQuery networkMonitor, BidProvider sessionFactory, Context context) {
        this.preferences = preferences;
        this.stateHolder = stateHolder;
        this.config = config;
        this.sessionFactory = sessionFactory;
        this.repository = repository;
        this.cache = cache;
        this.networkMonitor = networkMonitor;
        // Integer division halves the period: 60000 ms gives 30000, and an odd 1001 gives 500.
        long intervalMs = preferences.origin.periodMs / 2;
        FragmentCallback transportListener = new FragmentCallback(config.encryptor, 15);
        RadioJobScheduler statisticsConfig = new RadioJobScheduler();
        statisticsConfig.context = context;
        statisticsConfig.intervalMs = intervalMs;
        statisticsConfig.owner = transportListener;
        this.statistics = statisticsConfig;
        this.lazyTimer = new l(new DependencyProvider(this, 0));
        TaskScheduler primaryCache = CacheHolder.getPrimaryCache();
        DependencyProvider dependencyProvider = new DependencyProvider(this, 1);
        CallbackTask onReady = new CallbackTask(dependencyProvider);
        // The add holds the same lock that runPendingTasks holds while draining, so the callback
        // is either picked up by a later drain or not yet visible, and it is not added while a
        // drain is iterating.
        synchronized (primaryCache.lock) {
            primaryCache.pendingTasks.add(onReady);
        }
        // Passing 3 sets bit 0, so launch ignores the null dispatcher and uses n.b. Every field is
        // assigned before this point, so the block sees a fully wired controller.
        TaskScheduler.launch(primaryCache, null, new EvictOldestSuspend(this, null), 3);
    }
}
