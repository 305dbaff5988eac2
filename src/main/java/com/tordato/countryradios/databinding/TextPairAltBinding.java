/*
 * Binds a two-line row: a RelativeLayout root, a divider view, a title text and a subtitle text,
 * all final and set by the constructor. titleText and subtitleText share a type and follow the
 * divider in that order, so swapping the arguments would compile but bind the wrong views.
 */
package com.tordato.countryradios.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextPairAltBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final View divider;
    public final TextView subtitleText;
    public final TextView titleText;

    public TextPairAltBinding(RelativeLayout rootView, View divider, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
