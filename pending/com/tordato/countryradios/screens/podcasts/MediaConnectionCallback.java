/*
 * Pushes media session state into a podcast detail screen (type 0) or a world playables screen
 * (any other type). Both callbacks reach the fragment through a weak reference and return silently
 * once it is gone. onSessionReady derives the fragment's hasLoaded flag and session key from the
 * new connection, stores them on the fragment, and passes them to the list adapter's
 * updateSelection. On disconnect, the world screen clears its state, while the podcast screen
 * recomputes it from the connection held in its imageLoader.
 */
package com.tordato.countryradios.screens.podcasts;

import com.garlano.ituner.media.service2.connection.ConnectionCallback;
import com.garlano.ituner.media.service2.session.mapping.SessionKey;
import com.tordato.countryradios.screens.home.tabitem.TabItemAdapter;
import com.tordato.countryradios.screens.world.WorldPlayablesFragment;
import com.criteo.publisher.csm.w;

import java.lang.ref.WeakReference;

public final class MediaConnectionCallback implements ConnectionCallback {
    // 0: PodcastDetailFragment, otherwise: WorldPlayablesFragment
    public final int type;
    /**
     * Weak, so get can return null after the fragment is collected; every branch then does
     * nothing.
     */
    public final WeakReference fragmentRef;

    public MediaConnectionCallback(int i, WeakReference weakReference) {
        this.type = i;
        this.fragmentRef = weakReference;
    }

    @Override // com.garlano.ituner.media.service2.connection.ConnectionCallback
    public final void onSessionReady(androidx.work.impl.model.e connection) {
        int i = this.type;
        WeakReference weakReference = this.fragmentRef;
        switch (i) {
            case 0:
                PodcastDetailFragment podcastDetailFragment = (PodcastDetailFragment) weakReference.get();
                if (podcastDetailFragment != null) {
                    // Stored on the fragment before the adapter check, so the fragment keeps the
                    // latest state even when its adapter is still null.
                    podcastDetailFragment.hasLoaded = com.facebook.appevents.p_2.t(connection.t());
                    // The same key is stored as sessionMapping and passed to the adapter, so the
                    // two never diverge.
                    SessionKey sessionKey = podcastDetailFragment.sessionMapping = com.facebook.appevents.j.i(connection.s());
                    EpisodeAdapter episodeAdapter = podcastDetailFragment.adapter;
                    if (episodeAdapter != null) {
                        // With hasLoaded false or a null key, updateSelection sets the selection
                        // to -1 and notifies only the previously highlighted row.
                        episodeAdapter.updateSelection(podcastDetailFragment.hasLoaded, sessionKey);
                        return;
                    }
                    return;
                }
                return;
            default:
                WorldPlayablesFragment worldPlayablesFragment = (WorldPlayablesFragment) weakReference.get();
                if (worldPlayablesFragment != null) {
                    worldPlayablesFragment.hasLoaded = com.facebook.appevents.p_2.t(connection.t());
                    SessionKey sessionKey = worldPlayablesFragment.playlistMapping = com.facebook.appevents.j.i(connection.s());
                    TabItemAdapter tabItemAdapter = worldPlayablesFragment.listAdapter;
                    if (tabItemAdapter != null) {
                        tabItemAdapter.updateSelection(worldPlayablesFragment.hasLoaded, sessionKey);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // com.garlano.ituner.media.service2.connection.ConnectionCallback
    public final void onDisconnected() {
        int i = this.type;
        WeakReference weakReference = this.fragmentRef;
        switch (i) {
            case 0:
                PodcastDetailFragment podcastDetailFragment = (PodcastDetailFragment) weakReference.get();
                if (podcastDetailFragment != null) {
                    w holder = podcastDetailFragment.imageLoader;
                    if (holder == null) {
                        holder = null;
                    }
                    // Unlike the world branch, this one reads the connection the fragment still
                    // holds and recomputes state from it rather than clearing it.
                    androidx.work.impl.model.e connection = (androidx.work.impl.model.e) holder.d_3;
                    podcastDetailFragment.hasLoaded = com.facebook.appevents.p_2.t(connection.t());
                    SessionKey sessionKey = podcastDetailFragment.sessionMapping = com.facebook.appevents.j.i(connection.s());
                    EpisodeAdapter episodeAdapter = podcastDetailFragment.adapter;
                    if (episodeAdapter != null) {
                        episodeAdapter.updateSelection(podcastDetailFragment.hasLoaded, sessionKey);
                        return;
                    }
                    return;
                }
                return;
            default:
                WorldPlayablesFragment worldPlayablesFragment = (WorldPlayablesFragment) weakReference.get();
                if (worldPlayablesFragment != null) {
                    // State is reset outright, and the adapter is told the session is inactive
                    // with a null key.
                    worldPlayablesFragment.hasLoaded = false;
                    worldPlayablesFragment.playlistMapping = null;
                    TabItemAdapter tabItemAdapter = worldPlayablesFragment.listAdapter;
                    if (tabItemAdapter != null) {
                        tabItemAdapter.updateSelection(false, null);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
