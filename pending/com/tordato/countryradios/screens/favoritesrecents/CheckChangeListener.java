/*
 * Forwards a checked-state change to the c model held by this listener. The type value chooses a
 * branch, and every branch, 0 through 4 and any other value, ends in the same model.A(checked)
 * call. Branches 1, 3, 4 and the default first read a static property array from HomeFragment,
 * PodcastsFragment, SearchFragment or WorldPlayablesFragment. Reading a static field initializes
 * that class if it is not already initialized.
 */
package com.tordato.countryradios.screens.favoritesrecents;

import androidx.work.impl.model.c;

import com.tordato.countryradios.base.customviews.CheckableListener;
import com.tordato.countryradios.screens.home.HomeFragment;
import com.tordato.countryradios.screens.podcasts.PodcastsFragment;
import com.tordato.countryradios.screens.search.SearchFragment;
import com.tordato.countryradios.screens.world.WorldPlayablesFragment;

import kotlin.reflect.w;

public final class CheckChangeListener implements CheckableListener {
    public final int type;
    public final c model;

    public CheckChangeListener(c model, int type) {
        this.type = type;
        this.model = model;
    }

    @Override
    public void onCheckedChanged(boolean checked) {
        // The checked value is passed on unchanged, so unchecking with type 3 calls
        // model.A(false).
        switch (type) {
            case 0:
                model.A(checked);
                break;
            case 1:
                w[] homeProperties = HomeFragment.delegatedProperties;
                model.A(checked);
                break;
            case 2:
                model.A(checked);
                break;
            case 3:
                w[] podcastsProperties = PodcastsFragment.bindingProperties;
                model.A(checked);
                break;
            case 4:
                w[] searchProperties = SearchFragment.bindingProperties;
                model.A(checked);
                break;
            default:
                w[] worldProperties = WorldPlayablesFragment.bindingProperties;
                model.A(checked);
                break;
        }
    }
}
