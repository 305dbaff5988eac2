/*
 * Holds a grid cell's icon and title views. A tap on the whole cell is sent to the adapter's
 * listener as the Station2 at this holder's binding position, and a long tap goes to
 * TabItemLongClickListener kind 0.
 */
package com.tordato.countryradios.screens.home.tabitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.s0;

import com.garlano.mytuner.dataprovider.db.objects.Station2;
import com.tordato.radios.ve.R;

import java.lang.ref.WeakReference;

public final class GridItemViewHolder extends s0 implements View.OnClickListener {
    /**
     * Held weakly so the holder does not keep the adapter alive; if the adapter has been
     * collected, clicks are ignored.
     */
    public final WeakReference adapterRef;
    public final ImageView iconView;
    public final TextView titleView;

    public GridItemViewHolder(View view, WeakReference adapterRef) {
        super(view);
        this.adapterRef = adapterRef;
        this.iconView = (ImageView) view.findViewById(R.id.iv_icon);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        view.setOnClickListener(this);
        view.setOnLongClickListener(new TabItemLongClickListener(this, 0));
    }

    @Override
    public void onClick(View view) {
        Object obj = this.adapterRef.get();
        if (obj == null)
            return;
        TabItemAdapter adapter = (TabItemAdapter)obj;
        int position = this.getBindingAdapterPosition();
        // A position of -1 stops the click before getItemData is called.
        if (position == -1) {
            return;
        }
        Station2 station2 = (Station2)adapter.getItemData(position);
        if (station2 == null) {
            return;
        }
        obj = adapter.listener;
        if (obj != null) {
            ((TabItemListener)obj).onItemClicked(station2);
        }
    }
}
