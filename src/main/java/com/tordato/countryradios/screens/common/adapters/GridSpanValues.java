/*
 * Resource-backed ad interval and spans, shared as three instances told apart by kind.
 * getAdInterval ignores kind and always reads the same integer. getSpan returns ad grid or ad list
 * spans for kind 1, and item grid or item list spans for every other kind, so kinds 0 and 2 give
 * the same spans.
 */
package com.tordato.countryradios.screens.common.adapters;

import android.content.res.Resources;

import com.tordato.radios.ve.R;

public final class GridSpanValues implements AdIntervalProvider, GridSpanProvider {
    public static final GridSpanValues defaultConfig = new GridSpanValues(0);
    public static final GridSpanValues adSpan = new GridSpanValues(1);
    public static final GridSpanValues itemSpan = new GridSpanValues(2);
    public final int kind;

    public GridSpanValues(int i) {
        this.kind = i;
    }

    @Override
    public int getAdInterval(Resources resources) {
        return resources.getInteger(R.integer.v_best_span_ad_interval);
    }

    @Override
    public int getSpan(Resources res, boolean isGrid) {
        int kind = this.kind;
        // kind 1 skips to the ad resources below; kind 2 and any other value read the item
        // resources.
        if (kind != 1) {
            if (kind == 2) {
                int resId = isGrid ? R.integer.v_best_span_item_grid : R.integer.v_best_span_item_list;
                return res.getInteger(resId);
            }
            int resId = isGrid ? R.integer.v_best_span_item_grid : R.integer.v_best_span_item_list;
            return res.getInteger(resId);
        }
        int resId = isGrid ? R.integer.v_best_span_ad_grid : R.integer.v_best_span_ad_list;
        return res.getInteger(resId);
    }
}
