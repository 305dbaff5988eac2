/*
 * Loads the Radio records for a list of search result ids in one lookup through the application's
 * dao session and returns them in the order the ids were given.
 */
package com.tordato.countryradios.screens.search

import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.player.playlist.parser.SpeedTestListener

internal class ResolveStations(
    private val viewModel: SearchViewModel,
    private val results: List<Long>
) {
    fun resolve(): List<com.garlano.mytuner.dataprovider.db.objects.Radio> {
        return Radio.findAllByIds(
            SpeedTestListener.getInstance().daoSession,
            results
        ).let { radios ->
            results.mapNotNull {
                // Ids with no stored radio are dropped and a repeated id repeats its radio. For
                // example, ids [5, 9, 5] with only 5 stored give [radio5, radio5].
                radios[it]
            }
        }
    }
}
