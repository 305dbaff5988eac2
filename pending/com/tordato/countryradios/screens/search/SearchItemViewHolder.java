/*
 * Plain search result row with an icon and a title, where a click anywhere on the row selects it
 * through SearchResultsAdapter.selectItem. The adapter is held through a WeakReference, so a click
 * that arrives after the adapter is collected is dropped. Clicks on rows whose position is
 * NO_POSITION are ignored as well.
 */
package com.tordato.countryradios.screens.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordato.radios.ve.R;

import java.lang.ref.WeakReference;

public final class SearchItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView title;
    public final ImageView icon;
    public final WeakReference<SearchResultsAdapter> listenerRef;

    public SearchItemViewHolder(View v, WeakReference<SearchResultsAdapter> listenerRef) {
        super(v);

        this.listenerRef = listenerRef;

        icon = (ImageView) v.findViewById(R.id.iv_icon);
        title = (TextView) v.findViewById(R.id.tv_title);

        v.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        com.tordato.countryradios.screens.search.SearchResultsAdapter adapter = listenerRef.get();
        if (adapter == null) {
            return;
        }

        int position = getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            SearchResultsAdapter.selectItem(adapter, position);
        }
    }
}
