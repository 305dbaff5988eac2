/*
 * Shows a RecyclerView list of named items, each with a station count. Rows are inflated from
 * cr_item_with_station_count and checked for three required children before a holder is built.
 * Binding then fills the row's text from items by position. The list starts as v.b_3, and because
 * items is public and not final, outside code can put another list in its place.
 */
package com.tordato.countryradios.screens.common.adapters.simple;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tordato.countryradios.screens.home.HomeCallbackAdapter;
import com.tordato.radios.ve.R;
import com.google.firebase.inappmessaging.display.internal.injection.modules.g;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.collections.v;
import kotlin.reflect.H;

public final class StationCountAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    public final HomeCallbackAdapter homeScreen;
    /**
     * getItemCount reports this list's size and onBindViewHolder indexes it by position, so every
     * position bound must be below that size.
     */
    public List<SimpleItemWithCount> items;

    public StationCountAdapter(HomeCallbackAdapter homeScreen) {
        this.homeScreen = homeScreen;
        items = v.b_3;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        View view = H.m(parent).inflate(R.layout.cr_item_with_station_count, parent, false);
        // id of the first required child view that is missing, reported on failure
        int missingId = R.id.item_arrow_icon;
        // The children are checked in the order arrow icon, count, title, and missingId moves
        // forward just before each lookup. For example, if the arrow and the count exist but the
        // title does not, missingId is item_title when control falls through to the throw. The
        // arrow is only checked for presence and is not kept.
        if ((ImageView) com.android.billingclient.ktx.a_2.o(R.id.item_arrow_icon, view) != null) {
            missingId = R.id.item_stations_count;
            TextView stationsCount = (TextView) com.android.billingclient.ktx.a_2.o(R.id.item_stations_count, view);
            if (stationsCount != null) {
                missingId = R.id.item_title;
                TextView title = (TextView) com.android.billingclient.ktx.a_2.o(R.id.item_title, view);
                if (title != null) {
                    // The root is cast to CardView, so the layout's root must be one. Only the
                    // count and title views are passed on with it.
                    final g binding = new g((CardView) view, stationsCount, title);
                    return new ItemViewHolder(binding, new WeakReference<>(this));
                }
            }
        }
        // This is reached only when a lookup returned null. The resource name makes the message
        // name the missing id instead of a bare number.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // item.name goes to binding.d_3 and the formatted count label goes to binding.c.
        final SimpleItemWithCount item = items.get(position);
        ((TextView) holder.binding.d_3).setText(item.name);
        // String.valueOf turns the count into text first, so for a count of 12 the string resource
        // receives "12" as its format argument.
        String stations = holder.itemView.getContext().getString(R.string.TRANS_COUNT_LABEL_STATIONS, String.valueOf(item.stationsCount));
        ((TextView) holder.binding.c).setText(stations);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
