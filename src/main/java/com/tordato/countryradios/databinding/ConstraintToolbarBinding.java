/*
 * Holds references to a list screen laid out in a ConstraintLayout: a progress bar, a recycler
 * list, a toolbar and an empty-state text, each stored once by the constructor. getRoot returns
 * the ConstraintLayout.
 */
package com.tordato.countryradios.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ConstraintToolbarBinding implements ViewBinding {
    public final TextView emptyText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final Toolbar toolbar;

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The parameter order is progress bar, list, toolbar, then empty text, which differs from the
     * field order, so callers must follow this signature.
     */
    public ConstraintToolbarBinding(ConstraintLayout rootView, ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar, TextView emptyText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }
}
