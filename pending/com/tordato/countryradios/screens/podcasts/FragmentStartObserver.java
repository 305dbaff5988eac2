/*
 * Runs a start hook for six fragment screens, with type choosing the class the stored fragment is
 * cast to. In onStart, every branch first calls b on the stored owner with this observer and then
 * calls the fragment's own observe method. Types 0 to 4 map to PodcastsFragment,
 * RegionsListFragment, SearchFragment, SearchResultsFragment and WorldPlayablesByCountryFragment;
 * any other value goes to WorldPlayablesByGenreFragment.
 */
package com.tordato.countryradios.screens.podcasts;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.p_2;

import com.tordato.countryradios.screens.regions.RegionsListFragment;
import com.tordato.countryradios.screens.search.SearchFragment;
import com.tordato.countryradios.screens.search.SearchResultsFragment;
import com.tordato.countryradios.screens.world.bycountry.WorldPlayablesByCountryFragment;
import com.tordato.countryradios.screens.world.bygenre.WorldPlayablesByGenreFragment;

import kotlin.reflect.KProperty;

public final class FragmentStartObserver implements DefaultLifecycleObserver {
    // Selects which fragment type is handled
    public final int type;
    public final p_2 owner;
    /**
     * Must be an instance of the class that type selects; a mismatch throws ClassCastException in
     * onStart.
     */
    public final Fragment fragment;

    public FragmentStartObserver(p_2 lifecycle, Fragment fragment, int i) {
        this.type = i;
        this.owner = lifecycle;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner lifecycleOwner) {
        p_2 lifecycle = this.owner;
        Fragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                // In every branch b is called before the observe method, so it has already run if
                // that method throws.
                lifecycle.b(this);
                KProperty[] podcastsProperties = PodcastsFragment.$$delegatedProperties;
                ((PodcastsFragment) fragment).observeData();
                return;
            case 1:
                lifecycle.b(this);
                KProperty[] regionsProperties = RegionsListFragment.$$delegatedProperties;
                ((RegionsListFragment) fragment).observeRegions();
                return;
            case 2:
                lifecycle.b(this);
                KProperty[] searchProperties = SearchFragment.$$delegatedProperties;
                ((SearchFragment) fragment).observeViewModel();
                return;
            case 3:
                lifecycle.b(this);
                com.google.firebase.heartbeatinfo.e companion = SearchResultsFragment.Companion;
                ((SearchResultsFragment) fragment).observeViewModel();
                return;
            case 4:
                lifecycle.b(this);
                KProperty[] byCountryProperties = WorldPlayablesByCountryFragment.$$delegatedProperties;
                ((WorldPlayablesByCountryFragment) fragment).observeCountries();
                return;
            // Any type above 4, and any negative type, lands here.
            default:
                lifecycle.b(this);
                KProperty[] byGenreProperties = WorldPlayablesByGenreFragment.$$delegatedProperties;
                ((WorldPlayablesByGenreFragment) fragment).observeGenres();
                return;
        }
    }
}
