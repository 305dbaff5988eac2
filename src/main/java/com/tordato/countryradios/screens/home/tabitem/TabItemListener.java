/*
 * Receives station taps and favorite toggles from the tab item holders; long taps arrive without a
 * station.
 */
package com.tordato.countryradios.screens.home.tabitem;

import com.garlano.mytuner.dataprovider.db.objects.Station2;

public interface TabItemListener {
    void onItemLongClick();

    void onFavoriteToggled(Station2 item);

    void onItemClicked(Station2 item);
}
