/*
 * Answers the span size for each grid position by asking the adapter it wraps, so span rules stay
 * in the adapters. kind decides the cast: 0 expects a TabItemAdapter, any other value a
 * SearchResultsAdapter. Passing the other adapter type fails with ClassCastException on the first
 * lookup, not at construction.
 */
package com.tordato.countryradios.screens.common.adapters;

import android.content.Context;
import android.content.res.Resources;

import com.tordato.countryradios.base.adapters.BaseItemAdapter;
import com.tordato.countryradios.screens.home.tabitem.TabItemAdapter;

public final class ItemSpanSizeLookup extends android.support.v4.media.c {
    public final Context context;
    public final int kind;
    public final BaseItemAdapter spanProvider;

    public ItemSpanSizeLookup(BaseItemAdapter baseItemAdapter, Context context, int i) {
        super(3);
        this.kind = i;
        this.spanProvider = baseItemAdapter;
        this.context = context;
    }

    @Override
    public final int i(int position) {
        switch (this.kind) {
            case 0:
                Resources resources = this.context.getResources();
                // Resources are read from the context on every call and passed to the adapter
                // along with the position.
                return ((TabItemAdapter) this.spanProvider).getItemSizeForPosition(resources, position);
            default:
                Resources resources2 = this.context.getResources();
                return ((com.tordato.countryradios.screens.search.SearchResultsAdapter) this.spanProvider).getItemSizeForPosition(resources2, position);
        }
    }
}
