/*
 * Routes a purchase result to one of thirteen targets, picked by the kind given at construction.
 * Kind 0 treats the target as MyApplication: it passes the pref_key_other_did_buy_inapp key and
 * true to a_2.x, then calls onDestroy on the AdManager instance. Kinds 1 to 11 and the default
 * each cast the target to one specific screen. Each then posts, on the main looper, a
 * com.applovin.impl.communicator.a_2 runnable that carries that screen and its own number. So the
 * screen-side work always runs later on the UI thread, whichever thread delivered the purchase
 * result.
 */
package com.garlano.ituner;

import android.content.ComponentCallbacks;
import android.os.Handler;
import android.os.Looper;

import com.garlano.coreprovider.billing.model.AppSkuPrice;
import com.garlano.ituner.ad.AdManager;
import com.garlano.ituner.appunlock.AppUnlockChecker;
import com.tordato.countryradios.CountryRadiosApplication;
import com.tordato.countryradios.screens.home.favorites.FavoritesFragment2;
import com.tordato.countryradios.screens.home.nearme.NearMeFragment;
import com.tordato.countryradios.screens.home.recents.RecentsFragment2;
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemFragment;
import com.tordato.countryradios.screens.player.SlidingPlayerActivity;
import com.tordato.countryradios.screens.podcasts.PodcastDetailFragment;
import com.tordato.countryradios.screens.podcasts.PodcastsFragment;
import com.tordato.countryradios.screens.preferences.PreferencesFragment;
import com.tordato.countryradios.screens.regions.detail.RegionDetailFragment;
import com.tordato.countryradios.screens.search.SearchFragment;
import com.tordato.countryradios.screens.world.WorldPlayablesFragment;
import com.tordato.countryradios.screens.world.filterlist.WorldPlayablesFilterListFragment;
import com.tordato.radios.ve.R;

public final class PurchaseEventDispatcher {
    // Selects which screen or component handles the purchase result.
    public final int kind;
    /**
     * Typed as ComponentCallbacks so it can hold the Application, fragments and an activity alike;
     * each branch casts it to the type its kind expects and throws ClassCastException on a
     * mismatch.
     */
    public final ComponentCallbacks target;

    public PurchaseEventDispatcher(ComponentCallbacks componentCallbacks, int i) {
        this.kind = i;
        this.target = componentCallbacks;
    }

    /**
     * p0 and p1 are read only by kind 0; every other kind ignores both and just posts to the main
     * thread.
     */
    public final void handlePurchaseResult(final AppSkuPrice p0, final boolean p1) {
        switch (this.kind) {
            case 0:
                MyApplication this$0 = (MyApplication) this.target;
                ((CountryRadiosApplication) this$0).getClass();
                if (!p1 && p0 != null) {
                    Object result = null;
                    try {
                        result = kotlin.w.a;
                    } catch (Throwable th) {
                        result = new kotlin.i(th);
                    }
                    Throwable e = kotlin.j.a(result);
                    if (e != null) {
                        com.google.firebase.crashlytics.c.a().c(e);
                    }
                }
                // Runs for every kind 0 result, whether or not the price check above matched,
                // using the application held by the app unlock helper.
                AppUnlockChecker appUnlock = this$0.appUnlock;
                org.chromium.support_lib_boundary.util.a_2.x(appUnlock.application, R.string.pref_key_other_did_buy_inapp, true);
                // Called after the preference write, so the flag is already set when the ad
                // manager's onDestroy runs.
                AdManager.instance.onDestroy();
                return;
            case 1:
                FavoritesFragment2 this$02 = (FavoritesFragment2) this.target;
                // post only queues the runnable, so the fragment's update runs after this method
                // returns, even when it is already called on the main thread.
                new Handler(Looper.getMainLooper()).post(new com.applovin.impl.communicator.a_2(this$02, 4));
                return;
            case 2:
                NearMeFragment this$03 = (NearMeFragment) this.target;
                new Handler(Looper.getMainLooper()).post(new com.applovin.impl.communicator.a_2(this$03, 5));
                return;
            case 3:
                RecentsFragment2 this$04 = (RecentsFragment2) this.target;
                new Handler(Looper.getMainLooper()).post(new com.applovin.impl.communicator.a_2(this$04, 6));
                return;
            case 4:
                HomeTabItemFragment this$05 = (HomeTabItemFragment) this.target;
                new Handler(Looper.getMainLooper()).post(new com.applovin.impl.communicator.a_2(this$05, 7));
                return;
            case 5:
                SlidingPlayerActivity this$06 = (SlidingPlayerActivity) this.target;
                // The activity is wrapped the same way as the fragments, with its own number.
                new Handler(Looper.getMainLooper()).post(new com.applovin.impl.communicator.a_2(this$06, 9));
                return;
            case 6:
                PodcastDetailFragment this$07 = (PodcastDetailFragment) this.target;
                new Handler(Looper.getMainLooper()).post(new com.applovin.impl.communicator.a_2(this$07, 10));
                return;
            case 7:
                PodcastsFragment this$08 = (PodcastsFragment) this.target;
                new Handler(Looper.getMainLooper()).post(new com.applovin.impl.communicator.a_2(this$08, 11));
                return;
            case 8:
                PreferencesFragment this$09 = (PreferencesFragment) this.target;
                new Handler(Looper.getMainLooper()).post(new com.applovin.impl.communicator.a_2(this$09, 12));
                return;
            case 9:
                RegionDetailFragment this$010 = (RegionDetailFragment) this.target;
                new Handler(Looper.getMainLooper()).post(new com.applovin.impl.communicator.a_2(this$010, 13));
                return;
            case 10:
                SearchFragment this$011 = (SearchFragment) this.target;
                new Handler(Looper.getMainLooper()).post(new com.applovin.impl.communicator.a_2(this$011, 14));
                return;
            case 11:
                WorldPlayablesFragment this$012 = (WorldPlayablesFragment) this.target;
                new Handler(Looper.getMainLooper()).post(new com.applovin.impl.communicator.a_2(this$012, 15));
                return;
            // Every kind above 11 lands here and casts the target to
            // WorldPlayablesFilterListFragment.
            default:
                WorldPlayablesFilterListFragment this$013 = (WorldPlayablesFilterListFragment) this.target;
                new Handler(Looper.getMainLooper()).post(new com.applovin.impl.communicator.a_2(this$013, 16));
                return;
        }
    }
}
