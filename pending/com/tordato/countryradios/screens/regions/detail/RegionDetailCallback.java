/*
 * Callback that serves two roles through one weak reference. It handles connection events for a
 * region detail fragment and the u interface methods for a CriteoInterstitialActivity. fragmentRef
 * is cast to RegionDetailFragment in onSessionReady and onDisconnected, and to
 * CriteoInterstitialActivity in h and s. Each path therefore works only when the referent has the
 * matching type. Every method does nothing once the referent has been collected.
 */
package com.tordato.countryradios.screens.regions.detail;

import android.os.Bundle;

import com.garlano.ituner.media.service2.connection.ConnectionCallback;
import com.garlano.ituner.media.service2.session.mapping.SessionKey;
import com.tordato.countryradios.screens.home.tabitem.TabItemAdapter;
import com.criteo.publisher.CriteoInterstitialActivity;
import com.criteo.publisher.adview.u;
import com.facebook.appevents.j;
import com.facebook.appevents.p_2;

import java.lang.ref.WeakReference;

public final class RegionDetailCallback implements ConnectionCallback, u {
    public final WeakReference fragmentRef;

    public RegionDetailCallback(WeakReference weakReference) {
        this.fragmentRef = weakReference;
    }

    @Override
    public final void h() {
        CriteoInterstitialActivity interstitialActivity = (CriteoInterstitialActivity) this.fragmentRef.get();
        if (interstitialActivity != null) {
            int ignored = CriteoInterstitialActivity.h_3;
            interstitialActivity.a(true);
        }
    }

    @Override
    public final void s() {
        CriteoInterstitialActivity criteoInterstitialActivity = (CriteoInterstitialActivity) this.fragmentRef.get();
        if (criteoInterstitialActivity != null) {
            int ignored = CriteoInterstitialActivity.h_3;
            Bundle bundle = new Bundle();
            // A bundle with Action set to 202 is passed, with 100, to d.send before the activity
            // finishes.
            bundle.putInt("Action", 202);
            criteoInterstitialActivity.d.send(100, bundle);
            criteoInterstitialActivity.finish();
        }
    }

    @Override
    public final void u() {
    }

    @Override
    public final void onSessionReady(androidx.work.impl.model.e sessionState) {
        RegionDetailFragment regionDetailFragment = (RegionDetailFragment) this.fragmentRef.get();
        if (regionDetailFragment != null) {
            // playing comes from p_2.t on the session's t() value and the mapping from j.i on s().
            // Both are stored on the fragment before the adapter is told.
            boolean playing = p_2.t(sessionState.t());
            regionDetailFragment.loaded = playing;
            SessionKey mapping = j.i(sessionState.s());
            regionDetailFragment.mediaMapping = mapping;
            TabItemAdapter adapter = (TabItemAdapter) regionDetailFragment.radiosAdapter;
            // The fragment fields are updated even when no adapter exists yet.
            if (adapter != null) {
                adapter.updatePlaybackState(playing, mapping);
            }
        }
    }

    @Override
    public final void onDisconnected() {
        RegionDetailFragment regionDetailFragment = (RegionDetailFragment) this.fragmentRef.get();
        if (regionDetailFragment != null) {
            // On disconnect the same fields and the adapter are reset to not playing, with no
            // mapping.
            regionDetailFragment.loaded = false;
            regionDetailFragment.mediaMapping = null;
            TabItemAdapter adapter = (TabItemAdapter) regionDetailFragment.radiosAdapter;
            if (adapter != null) {
                adapter.updatePlaybackState(false, null);
            }
        }
    }
}
