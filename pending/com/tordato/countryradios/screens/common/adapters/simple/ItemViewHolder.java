/*
 * Holds one row of the station-count list, keeping its g instance and a weak link to the
 * StationCountAdapter that created it.
 */
package com.tordato.countryradios.screens.common.adapters.simple;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.inappmessaging.display.internal.injection.modules.g;

import java.lang.ref.WeakReference;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final g binding;
    public final WeakReference<StationCountAdapter> adapterRef;

    public ItemViewHolder(@NonNull final g binding, WeakReference<StationCountAdapter> adapterRef) {
        // The b_3 field of the g instance is cast to CardView and becomes itemView, so the click
        // listener set below covers the whole card.
        super((CardView) binding.b_3);
        this.binding = binding;
        this.adapterRef = adapterRef;
        itemView.setOnClickListener(new androidx.mediarouter.app.c(this, 3));
    }
}
