/*
 * Inflates the list-with-count layout and binds its dynamic header, back button, title, progress
 * bar, list and empty view into final fields. inflate creates the view tree without attaching it,
 * checks each required child in a fixed order, and either returns a complete binding or throws.
 * getRoot returns the inflated root, which the caller still has to place in a parent.
 */
package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader;
import com.tordato.radios.ve.R;

public final class ListWithStationsCountBinding implements ViewBinding {
    public final ImageButton backButton;
    public final MainActivityDynamicHeader dynamicHeader;
    public final TextView emptyView;
    public final TextView listTitle;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final RelativeLayout rootView;

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public ListWithStationsCountBinding(RelativeLayout rootView, MainActivityDynamicHeader dynamicHeader, ImageButton backButton, TextView listTitle, ProgressBar progressBar, RecyclerView recyclerView, TextView emptyView) {
        this.rootView = rootView;
        this.dynamicHeader = dynamicHeader;
        this.backButton = backButton;
        this.listTitle = listTitle;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public static ListWithStationsCountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false for attachToRoot lets the parent supply layout parameters but leaves the
        // new view detached, so adding it to the hierarchy is up to the caller.
        View view = layoutInflater.inflate(R.layout.cr_fragment_list_with_stations_count, viewGroup, false);
        // i always holds the ID of the child being checked, and it is reassigned before each
        // lookup so the exception can name the missing view. For example, if the header and back
        // button are found but list_title is not, i holds R.id.list_title when the throw is
        // reached.
        int i = R.id.dynamic_header;
        MainActivityDynamicHeader dynamicHeader = (MainActivityDynamicHeader) com.android.billingclient.ktx.a_2.o(R.id.dynamic_header, view);
        if (dynamicHeader != null) {
            i = R.id.ib_back;
            ImageButton backButton = (ImageButton) com.android.billingclient.ktx.a_2.o(R.id.ib_back, view);
            if (backButton != null) {
                i = R.id.list_title;
                TextView listTitle = (TextView) com.android.billingclient.ktx.a_2.o(R.id.list_title, view);
                if (listTitle != null) {
                    i = R.id.pb_loading;
                    ProgressBar progressBar = (ProgressBar) com.android.billingclient.ktx.a_2.o(R.id.pb_loading, view);
                    if (progressBar != null) {
                        i = R.id.rv_items;
                        RecyclerView recyclerView = (RecyclerView) com.android.billingclient.ktx.a_2.o(R.id.rv_items, view);
                        if (recyclerView != null) {
                            i = R.id.tv_empty;
                            TextView emptyView = (TextView) com.android.billingclient.ktx.a_2.o(R.id.tv_empty, view);
                            if (emptyView != null) {
                                // The root is cast to RelativeLayout, so the layout's top-level
                                // element must be a RelativeLayout or this line throws
                                // ClassCastException.
                                return new ListWithStationsCountBinding((RelativeLayout) view, dynamicHeader, backButton, listTitle, progressBar, recyclerView, emptyView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The nested checks stop at the first missing
        // child, so later IDs are never examined and only one name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
