/*
 * Holds references to a list screen with a toolbar and a header area: a content LinearLayout, an
 * icon, a progress bar, a recycler list, the toolbar, and title and subtitle texts. All are set
 * once by the constructor, and getRoot returns the RelativeLayout root.
 */
package com.tordato.countryradios.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ToolbarListBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final ImageView icon;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final RelativeLayout rootView;
    public final TextView subtitleText;
    public final Toolbar toolbar;
    public final TextView titleText;

    /**
     * titleText and subtitleText are both TextViews passed last, in that order. Swapping them
     * compiles but shows each text in the other's view.
     */
    public ToolbarListBinding(RelativeLayout rootView, LinearLayout contentLayout, ImageView icon, ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
