/*
 * Search result row that may carry a favorite button. A click on the row selects it through
 * SearchResultsAdapter.selectItem. A click on the button reports the station to the adapter's
 * listener via onFavoriteToggled and then refreshes the row. The adapter is held weakly and looked
 * up again on each click.
 */
package com.tordato.countryradios.screens.search;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlano.mytuner.dataprovider.db.objects.Station;
import com.tordato.radios.ve.R;

import java.lang.ref.WeakReference;

public final class SearchFavoriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;
    public final ImageButton favoriteButton;
    /**
     * Weak, so the holder does not keep the adapter alive; once the adapter is collected, clicks
     * do nothing.
     */
    public final WeakReference<SearchResultsAdapter> listenerRef;

    public SearchFavoriteViewHolder(View v, WeakReference<SearchResultsAdapter> listenerRef) {
        super(v);

        this.listenerRef = listenerRef;

        favoriteButton = (ImageButton) v.findViewById(R.id.ib_icon_fav);
        icon = (ImageView) v.findViewById(R.id.iv_icon);
        title = (TextView) v.findViewById(R.id.tv_title);
        subtitle = (TextView) v.findViewById(R.id.tv_subtitle);

        // Layouts without ib_icon_fav leave favoriteButton null, and then only row clicks are
        // handled.
        if (favoriteButton != null) {
            favoriteButton.setOnClickListener(this);
        }

        v.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        com.tordato.countryradios.screens.search.SearchResultsAdapter adapter = listenerRef.get();
        if (adapter == null) {
            return;
        }

        // NO_POSITION comes back for a row that was removed or recycled, or after a full data
        // change not yet laid out, so such clicks are ignored.
        int bindingAdapterPosition = getBindingAdapterPosition();
        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
            int id = view.getId();
            // A click not from the favorite button counts as a row click only if it came from
            // itemView itself.
            if (favoriteButton == null || id != favoriteButton.getId()) {
                if (id == itemView.getId()) {
                    SearchResultsAdapter.selectItem(adapter, bindingAdapterPosition);
                }
                return;
            }


            // When b returns null for this position, nothing is reported and the row is not
            // refreshed.
            Station selectable = (Station) adapter.b(bindingAdapterPosition);
            if (selectable != null) {
                SearchItemListener listener = adapter.listener;
                if (listener != null) {
                    listener.onFavoriteToggled(selectable);
                }

                // The true payload lets the adapter rebind just part of this row; the refresh
                // happens even when no listener is set.
                adapter.notifyItemChanged(bindingAdapterPosition, true);
            }
        }
    }
}
