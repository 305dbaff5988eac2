/*
 * Holds direct references to the views of a list screen topped by a dynamic header: the
 * RelativeLayout root, the header, a progress bar, a recycler list and an empty-state text. The
 * constructor stores each view once in a final field, and getRoot hands back the root for the host
 * to display.
 */
package com.tordato.countryradios.databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader;

public final class DynamicHeaderListBinding implements ViewBinding {
    public final MainActivityDynamicHeader dynamicHeader;
    public final TextView emptyText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final RelativeLayout rootView;

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * The parameter order differs from the field order, with the progress bar and list coming
     * before emptyText, so callers must follow this signature.
     */
    public DynamicHeaderListBinding(RelativeLayout rootView, MainActivityDynamicHeader dynamicHeader, ProgressBar progressBar, RecyclerView recyclerView, TextView emptyText) {
        this.rootView = rootView;
        this.dynamicHeader = dynamicHeader;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
