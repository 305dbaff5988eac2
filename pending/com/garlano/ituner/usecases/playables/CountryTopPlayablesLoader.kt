/*
 * Turns the REGIONAL_APP_COUNTRY_TOP tab of the snapshot into Radio and Podcast objects, skipping
 * the first offset items and keeping their order. Radio ids are gathered first so that one
 * Radio.findAllByIds call serves the whole loop. Podcast entries are built directly from their
 * data. An empty list comes back when the tab is missing or nothing remains after the offset.
 */
package com.garlano.ituner.usecases.playables

import com.garlano.ituner.repositories.hometabs.PodcastData
import com.garlano.ituner.repositories.hometabs.RadioData
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.player.playlist.parser.SpeedTestListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import timber.log.d

/**
 * Находит вкладку REGIONAL_APP_COUNTRY_TOP в [PlayableSnapshot]
 * и возвращает её радио-станции и подкасты.
 */
class CountryTopPlayablesLoader(
    private val loader: PlayableSnapshot,
    private val offset: Int
) {
    private val tabKey = "REGIONAL_APP_COUNTRY_TOP"

    suspend fun CoroutineScope.load(): List<Any> {
        val p = loader.playable
        val tab = p.findTabByType(tabKey)
        if (tab == null) {
            d.a.a("Tab not found: $tabKey")
            return emptyList()
        }

        // An offset at or beyond the tab size leaves nothing; for example, 3 items with offset 5
        // return an empty list.
        val items = tab.items.drop(offset)
        if (items.isEmpty()) return emptyList()

        val radioIds = items.filterIsInstance<RadioData>().map { it.radioId }
        ensureActive()
        val radioMap = Radio.findAllByIds(SpeedTestListener.getInstance().getDaoSession(), radioIds)

        val result = mutableListOf<Any>()
        for (item in items) {
            // A radio whose id is missing from radioMap is skipped, and items that are neither
            // RadioData nor PodcastData add nothing.
            when (item) {
                is RadioData -> radioMap[item.radioId]?.let { result.add(it) }
                is PodcastData -> result.add(Podcast(item.podcast.podcastId, item.podcast.name, null, item.podcast.artistName, item.podcast.artworkUrl))
            }
            // The check fires whenever the size is a multiple of 50, including 0, so each skipped
            // item after such a size triggers another check.
            if (result.size % 50 == 0) coroutineContext.ensureActive()
        }
        coroutineContext.ensureActive()
        return result
    }

}
