/*
 * Row holder for the reorder-favorites list. It keeps the b binding built by
 * ReorderFavoritesAdapter and the screen's FragmentCallback, and the binding's c_3 field, cast to
 * CardView, becomes the row's itemView.
 */
package com.tordato.countryradios.screens.reorderfavorites;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlano.android.fragment.FragmentCallback;

public final class ReorderFavoritesViewHolder extends RecyclerView.ViewHolder {
    public final com.google.firebase.crashlytics.internal.persistence.b binding;
    public final FragmentCallback callback;

    public ReorderFavoritesViewHolder(com.google.firebase.crashlytics.internal.persistence.b binding, FragmentCallback callback) {
        super((CardView) binding.c_3);
        this.binding = binding;
        this.callback = callback;
    }
}
