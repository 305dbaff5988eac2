/*
 * Turns the view model's tab entries into display objects in entry order: it finds the tab by
 * tabId, caps it at 1000 entries, loads every referenced Radio with one findAllByIds query, then
 * maps radio entries by id and builds a Podcast from each podcast entry. Cancellation is checked
 * before the query, during mapping and before returning.
 */
package com.tordato.countryradios.screens.home.tabitem

import com.garlano.ituner.repositories.hometabs.PodcastData
import com.garlano.ituner.repositories.hometabs.RadioData
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.player.playlist.parser.SpeedTestListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import timber.log.Timber

internal class TabContentLoader(
    private val scope: CoroutineScope,
    private val viewModel: HomeTabViewModel
) {

    suspend fun load(): List<Any> {
        // A missing tab is logged and yields an empty list rather than an error.
        val tab = viewModel.hometabsRepository.findTabByType(viewModel.tabId) ?: run {
            Timber.a("Tab not found: ${viewModel.tabId}")
            return emptyList()
        }
        val items = tab.items.take(1000)
        if (items.isEmpty()) return emptyList()

        val radioItems = items.filterIsInstance<RadioData>()
        val radioIds = ArrayList<Long>(radioItems.size)
        radioItems.forEach { radioIds.add(it.radioId) }
        scope.coroutineContext.ensureActive()

        viewModel.repository.context
        val radiosById = Radio.findAllByIds(SpeedTestListener.getInstance().database(), radioIds)

        val filtered = ArrayList<Any>()
        items.forEach { item ->
            when (item) {
                is RadioData -> {
                    val radio = radiosById[item.radioId]
                    // Ids absent from the query result are dropped, as are entries of any other
                    // type.
                    if (radio != null) filtered.add(radio)
                }
                is PodcastData -> {
                    val p = item.podcast
                    filtered.add(Podcast(p.podcastId, p.name, null, p.artistName, p.artworkUrl))
                }
            }
            // Runs whenever the output size is a multiple of 50, for example after the 50th and
            // 100th added item, and also on every entry while nothing has been added yet.
            if (filtered.size % 50 == 0) scope.coroutineContext.ensureActive()
        }

        scope.coroutineContext.ensureActive()
        return filtered
    }
}
