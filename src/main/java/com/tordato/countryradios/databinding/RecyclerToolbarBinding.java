/*
 * Holds the root RelativeLayout, a recycler list and a toolbar of a simple list screen. Each is
 * set once in the constructor and exposed as a final field, and getRoot returns the root for the
 * host to display.
 */
package com.tordato.countryradios.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerToolbarBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final RelativeLayout rootView;
    public final Toolbar toolbar;

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public RecyclerToolbarBinding(RelativeLayout rootView, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
