/*
 * Turns a given tab's items, after the first offset, into Radio and Podcast objects in their
 * original order. Radio ids are collected first, so a single Radio.findAllByIds call resolves
 * every radio before the loop maps each item.
 */
package com.garlano.ituner.usecases.playables

import com.garlano.ituner.repositories.hometabs.HomeTabInfo
import com.garlano.ituner.repositories.hometabs.PodcastData
import com.garlano.ituner.repositories.hometabs.RadioData
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.player.playlist.parser.SpeedTestListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Извлекает из [HomeTabInfo] радио-станции и подкасты.
 * Загружает радио одним запросом к БД, пропуская первые [offset] элементов.
 */
class HomeTabPodcastsLoader(
    private val tab: HomeTabInfo,
    private val offset: Int,
    private val source: PlayableWithInfo
) {
    suspend fun CoroutineScope.load(): List<Any> {
        val items = tab.items.drop(offset)
        if (items.isEmpty()) return emptyList()

        val radioIds = items.filterIsInstance<RadioData>().map { it.radioId }
        ensureActive()
        // If an id is not in the returned map, that radio is left out of the result rather than
        // added as a null.
        val radioMap = Radio.findAllByIds(SpeedTestListener.getInstance().getDaoSession(), radioIds)

        val result = mutableListOf<Any>()
        for (item in items) {
            when (item) {
                is RadioData -> radioMap[item.radioId]?.let { result.add(it) }
                is PodcastData -> result.add(Podcast(item.podcast.podcastId, item.podcast.name, null, item.podcast.artistName, item.podcast.artworkUrl))
            }
            // At size 0 or any multiple of 50, the check repeats on each pass until an item is
            // added; for example, after 50 radios, every skipped item checks again.
            if (result.size % 50 == 0) coroutineContext.ensureActive()
        }
        // A last cancellation check runs before the finished list is returned.
        coroutineContext.ensureActive()
        return result
    }

}
