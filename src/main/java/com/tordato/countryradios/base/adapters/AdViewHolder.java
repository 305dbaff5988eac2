/*
 * View holder for ad rows that looks up the ad container child. When the root view is a
 * SquareRelativeLayout, it also passes the given ratio to it through setRatio.
 */
package com.tordato.countryradios.base.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.s0;

import com.garlano.ituner.ui.view.SquareRelativeLayout;
import com.tordato.radios.ve.R;

public final class AdViewHolder extends s0 {
    public final ViewGroup adContainer;

    public AdViewHolder(View view, float f) {
        super(view);
        this.adContainer = (ViewGroup) view.findViewById(R.id.ad_container);
        if (view instanceof SquareRelativeLayout) {
            ((SquareRelativeLayout) view).setRatio(f);
        }
    }
}
