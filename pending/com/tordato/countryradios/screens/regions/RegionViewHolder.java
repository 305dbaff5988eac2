/*
 * Row holder for the regions list. It keeps the row binding and a weak reference to the adapter,
 * and puts a click listener on the whole card.
 */
package com.tordato.countryradios.screens.regions;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.s0;
import androidx.work.impl.model.u;

import java.lang.ref.WeakReference;

public final class RegionViewHolder extends s0 {
    public final u binding;
    public final WeakReference adapterRef;

    public RegionViewHolder(u binding, WeakReference weakReference) {
        super((CardView) binding.c_3);
        this.binding = binding;
        this.adapterRef = weakReference;
        // Registered on itemView, so a tap anywhere on the card reaches the listener, which is
        // given this holder.
        this.itemView.setOnClickListener(new androidx.mediarouter.app.c(this, 12));
    }
}
