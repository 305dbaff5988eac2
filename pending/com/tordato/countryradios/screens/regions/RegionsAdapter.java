/*
 * Shows a list of named items, one card per item, each with the item's name and a station-count
 * label. Creation inflates the row layout and looks up three required child views. It wraps the
 * count and title views in a binding for a RegionViewHolder. Binding writes the name and a
 * formatted label built from the item's position field.
 */
package com.tordato.countryradios.screens.regions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.x;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.S;
import androidx.recyclerview.widget.s0;
import androidx.work.impl.model.u;

import com.garlano.ituner.repositories.model.NamedItem;
import com.tordato.radios.ve.R;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.reflect.H;

public final class RegionsAdapter extends S {
    /**
     * Must be set before RecyclerView queries the adapter; getItemCount calls size() on it with no
     * null check.
     */
    public List items;
    public x delegate;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(s0 holder, int position) {
        RegionViewHolder viewHolder = (RegionViewHolder) holder;
        NamedItem item = (NamedItem) this.items.get(position);
        u binding = viewHolder.binding;
        ((TextView) binding.f).setText(item.name);
        ((TextView) binding.d_3).setText(viewHolder.itemView.getContext().getString(R.string.TRANS_COUNT_LABEL_STATIONS, new Object[]{String.valueOf(item.position)}));
    }

    @Override
    public final s0 onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = H.m(parent).inflate(R.layout.cr_regions_item, parent, false);
        // missingId always holds the id being looked up, so the exception below names the first
        // child that was not found.
        int missingId = R.id.region_arrow_icon;
        ImageView arrowIcon = (ImageView) com.android.billingclient.ktx.a_2.o(R.id.region_arrow_icon, itemView);
        if (arrowIcon != null) {
            missingId = R.id.region_stations_count;
            TextView viewStationsCount = (TextView) com.android.billingclient.ktx.a_2.o(R.id.region_stations_count, itemView);
            if (viewStationsCount != null) {
                missingId = R.id.region_title;
                TextView viewTitle = (TextView) com.android.billingclient.ktx.a_2.o(R.id.region_title, itemView);
                if (viewTitle != null) {
                    u binding = new u((CardView) itemView, viewStationsCount, viewTitle, 13);
                    // Each holder gets its own weak reference to this adapter, so holders do not
                    // keep the adapter reachable.
                    return new RegionViewHolder(binding, new WeakReference<>(this));
                }
            }
        }
        String string = itemView.getResources().getResourceName(missingId);
        // Thrown when the inflated layout lacks the arrow icon, count or title. For example, a
        // missing title view reports the resource name of region_title.
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
