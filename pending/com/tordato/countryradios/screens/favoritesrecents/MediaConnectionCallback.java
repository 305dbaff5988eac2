/*
 * Updates the screen that owns this callback when a media session becomes ready or disconnects.
 * kind 0 expects a FavoritesRecentsFragment and any other kind a HomeTabItemFragment, both reached
 * through a weak reference, so a screen that is no longer reachable is skipped. On a ready
 * session, each screen stores a flag from p_2.t(session.t()) and a SessionKey from
 * j.i(session.s()); on disconnect it stores false and null instead. The favorites screen then
 * pushes its list state again, while the home tab passes the same pair to its adapter.
 */
package com.tordato.countryradios.screens.favoritesrecents;

import com.garlano.ituner.media.service2.connection.ConnectionCallback;
import com.garlano.ituner.media.service2.session.mapping.SessionKey;
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemFragment;
import com.tordato.countryradios.screens.home.tabitem.TabItemAdapter;
import com.facebook.appevents.j;
import com.facebook.appevents.p_2;

import java.lang.ref.WeakReference;

public final class MediaConnectionCallback implements ConnectionCallback {
    public final int kind;
    /**
     * The referent is cast without a check, so it must have the class that kind selects.
     */
    public final WeakReference<?> fragmentRef;

    public MediaConnectionCallback(int kind, WeakReference<?> fragmentRefr) {
        this.kind = kind;
        fragmentRef = fragmentRefr;
    }

    @Override
    public void onSessionReady(androidx.work.impl.model.e session) {
        switch (kind) {
            case 0:
                Object fragment = fragmentRef.get();
                if (fragment != null) {
                    FavoritesRecentsFragment favfrf = ((FavoritesRecentsFragment) fragment);
                    // gridMode and sessionMapping are both set before pushListState, so the pushed
                    // state already reflects the new session.
                    favfrf.gridMode = p_2.t(session.t());
                    favfrf.sessionMapping = j.i(session.s());
                    FavoritesRecentsFragment.pushListState(favfrf);
                }
                return;
            default:
                Object fragment2 = fragmentRef.get();
                if (fragment2 != null) {
                    HomeTabItemFragment f = (HomeTabItemFragment) fragment2;
                    // f and rrf are the same fragment. isReady and sessionMapper are stored first,
                    // and then the same values reach the adapter.
                    f.isReady = p_2.t(session.t());
                    HomeTabItemFragment rrf = f;
                    SessionKey mapper = j.i(session.s());
                    rrf.sessionMapper = mapper;
                    TabItemAdapter adapter = f.adapter;
                    // Without an adapter, the values are only stored on the fragment.
                    if (adapter != null) {
                        adapter.updatePlayingItem(f.isReady, mapper);
                    }
                }
                return;
        }
    }

    @Override
    public void onDisconnected() {
        switch (kind) {
            case 0:
                Object fragment = fragmentRef.get();
                if (fragment != null) {
                    FavoritesRecentsFragment favfrf = ((FavoritesRecentsFragment) fragment);
                    // Disconnect clears both fields, the counterpart of onSessionReady, and then
                    // pushes the list state again.
                    favfrf.gridMode = false;
                    favfrf.sessionMapping = null;
                    FavoritesRecentsFragment.pushListState(favfrf);
                }
                return;
            default:
                Object fragment2 = fragmentRef.get();
                if (fragment2 != null) {
                    HomeTabItemFragment f = (HomeTabItemFragment) fragment2;
                    f.isReady = false;
                    f.sessionMapper = null;
                    TabItemAdapter adapter = f.adapter;
                    if (adapter != null) {
                        // The adapter receives the same false and null that were just written to
                        // the fragment.
                        adapter.updatePlayingItem(false, null);
                    }
                }
                return;
        }
    }
}
