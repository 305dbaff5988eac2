/*
 * Binds a two-line row with a divider: the RelativeLayout root, a divider view, a title text and a
 * subtitle text, stored once in final fields. The title comes before the subtitle in the
 * constructor, and since both are TextViews, the compiler does not catch a swapped order.
 */
package com.tordato.countryradios.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final View divider;
    public final TextView subtitleText;
    public final TextView titleText;

    public TextPairBinding(RelativeLayout rootView, View divider, TextView titleText, TextView subtitleText) {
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
