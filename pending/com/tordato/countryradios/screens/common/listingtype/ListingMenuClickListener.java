/*
 * Handles a menu click in one of three ways, chosen by type. Types 0 and 1 call H on a g target
 * with false or true and pass the same value to its ToggleCallback. Any other type toggles the
 * favorite state of a PodcastDetailFragment's podcast and swaps its menu icon. target is cast
 * without a check, so it must have the class that the type expects, and every branch returns true
 * to mark the click as handled.
 */
package com.tordato.countryradios.screens.common.listingtype;

import android.view.MenuItem;

import com.garlano.ituner.usecases.usercontent.UserContentUseCase;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.tordato.countryradios.screens.podcasts.PodcastDetailFragment;
import com.tordato.radios.ve.R;
import com.google.firebase.inappmessaging.display.internal.injection.modules.g;

public final class ListingMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final int type;
    public final Object target;

    public ListingMenuClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (type) {
            // The callback is read from d_3 after the call to H and may be null, in which case
            // only H runs.
            case 0: g rvv = (g)target;
                rvv.H(false);
                ToggleCallback callback = (ToggleCallback) rvv.d_3;
                if (callback != null) {
                    callback.setFavorite(false);
                }
                return true;
            case 1: g rvv2 = (g)target;
                rvv2.H(true);
                ToggleCallback callback2 = (ToggleCallback) rvv2.d_3;
                if (callback2 != null) {
                    callback2.setFavorite(true);
                }
                return true;
            // Any type other than 0 or 1 lands here, for example 2 or -1.
            default: final PodcastDetailFragment fragment = (PodcastDetailFragment)target;
                final Podcast podcast = fragment.podcast;
                if (podcast != null) {
                    // The return value of toggleFavorite is taken as the new state: true picks the
                    // filled icon and false the plain one. With no podcast, nothing changes.
                    final boolean isFavorite = ((UserContentUseCase) fragment.userContentUseCase.getValue()).toggleFavorite(podcast);
                    final int drawableResId = isFavorite ?
                            R.drawable.cr_grid_action_favorite_filled :
                            R.drawable.cr_grid_action_favorite;
                    MenuItem favoriteItem = fragment.favoriteItem;
                    // Without a favoriteItem the toggle still happens, but no icon is updated.
                    if( favoriteItem != null ){
                        favoriteItem.setIcon(drawableResId);
                    }
                }
                return true;
        }
    }
}
