/*
 * Callbacks for search results: a station's favorite toggled, or a station selected at a position.
 */
package com.tordato.countryradios.screens.search;

import com.garlano.mytuner.dataprovider.db.objects.Station;

public interface SearchItemListener {
    void onFavoriteToggled(Station station);
    void onItemSelected(int position, Station station);
}
