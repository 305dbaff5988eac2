/*
 * Handles two buttons of the reorder-favorites screen, chosen by the action code given at
 * construction. Code 0 posts CancelEvent to the view model's events. Any other code starts saving
 * the list in the order the adapter now holds.
 */
package com.tordato.countryradios.screens.reorderfavorites;

import android.view.View;

import androidx.lifecycle.X;

import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.E;
import kotlinx.coroutines.P;

public final class ReorderFavoritesClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; only 0 has its own case, and every other value saves.
     */
    public final int action;

    public final ReorderFavoritesFragment fragment;

    public ReorderFavoritesClickListener(ReorderFavoritesFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((ReorderFavoritesViewModel) this.fragment.viewModelLazy.getValue()).mutableEvents.j(CancelEvent.INSTANCE);
                return;
            default:
                ReorderFavoritesFragment reorderFragment=this.fragment;
                ReorderFavoritesAdapter adapter = reorderFragment.adapter;
                // Nothing is saved while the fragment has no adapter.
                if (adapter != null) {
                    // The adapter's items are passed through A0 and sent, together with the
                    // fragment's favorites list, to SaveFavoritesCoroutine.
                    List<UserSelectedEntity> items = kotlin.collections.m.A0(adapter.items);
                    ReorderFavoritesViewModel reorderModel = (ReorderFavoritesViewModel) reorderFragment.viewModelLazy.getValue();
                    ArrayList favorites = reorderFragment.favorites;
                    if (favorites==null) favorites = null;
                    // The returned job is kept in saveJob, where onCleared can reach it; a second
                    // click overwrites the stored reference.
                    reorderModel.saveJob = E.A(X.h(reorderModel), P.b, 0, new SaveFavoritesCoroutine(reorderModel, favorites, items, null), 2);
                }
                return;
        }
    }
}
