/*
 * Supplies a span count for an entry, given Resources and whether the list is shown as a grid or a
 * plain list.
 */
package com.tordato.countryradios.screens.common.adapters;

import android.content.res.Resources;

public interface GridSpanProvider {
    int getSpan(Resources res, boolean isGrid);
}
