/*
 * Holds a list row's icon, title, subtitle and optional favorite button, and routes taps on the
 * row or the button to the adapter's listener; long taps go to TabItemLongClickListener kind 1.
 */
package com.tordato.countryradios.screens.home.tabitem;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.s0;

import com.garlano.mytuner.dataprovider.db.objects.Station2;
import com.tordato.radios.ve.R;

import java.lang.ref.WeakReference;

public final class ListItemViewHolder extends s0 implements View.OnClickListener {
    /**
     * Held weakly so a row does not keep the adapter alive; once the adapter is collected, clicks
     * do nothing.
     */
    public final WeakReference adapterRef;
    public final ImageButton favoriteButton;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    public ListItemViewHolder(View view, WeakReference adapterRef) {
        super(view);
        this.adapterRef = adapterRef;
        this.favoriteButton = (ImageButton) view.findViewById(R.id.ib_icon_fav);
        this.iconView = (ImageView) view.findViewById(R.id.iv_icon);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.subtitleView = (TextView) view.findViewById(R.id.tv_subtitle);
        // The button may be absent from the inflated layout, so a listener is attached only when
        // findViewById found it.
        if (favoriteButton != null) {
            favoriteButton.setOnClickListener(this);
        }
    view.setOnClickListener(this);
        view.setOnLongClickListener(new TabItemLongClickListener(this, 1));
    }

    @Override
    public void onClick(View view) {
        Object adapterObject = this.adapterRef.get();
        if (adapterObject == null) {
            return;
        }

        int position = this.getBindingAdapterPosition();
        if (position == -1) {
            return;
        }

        {
            TabItemAdapter adapter = (TabItemAdapter)adapterObject;
            Station2 station;
            // The favorite button is checked first, by view id; a click from any other view counts
            // only if its id equals the row's id.
            if (this.favoriteButton != null && view.getId() == this.favoriteButton.getId()) {
                station = (Station2)adapter.getItemData(position);
                if (station != null) {
                    if (adapter.listener != null) {
                        adapter.listener.onFavoriteToggled(station);
                    }
                    // Runs even when no listener is set; the non-empty TRUE payload lets
                    // TabItemAdapter.onBindItemPayloads redraw only the favorite icon and the
                    // selection.
                    adapter.notifyItemChanged(position, Boolean.TRUE);
                }
            } else if(view.getId() == this.itemView.getId()) {
                station = (Station2) adapter.getItemData(position);
                if (station != null) {
                    if (adapter.listener != null) {
                        adapter.listener.onItemClicked(station);
                    }
                }
            }
        }
    }
}
