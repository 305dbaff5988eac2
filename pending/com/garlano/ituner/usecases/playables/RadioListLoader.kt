package com.garlano.ituner.usecases.playables

import com.garlano.ituner.repositories.hometabs.HomeTabsResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Ищет вкладку RADIO_LIST_* среди загруженных вкладок и возвращает её радио-станции и подкасты.
 * Возвращает null, если такой вкладки нет.
 */
class RadioListLoader(
    private val source: PlayableWithInfo,
    private val offset: Int
) {
    suspend fun CoroutineScope.load(): List<Any>? {
        val p = source.playable
        p.ensureLoaded()
        // The first tab whose type has this prefix wins; a null cache also yields null.
        val radioTab = (p.cache as HomeTabsResult?)?.tabs?.firstOrNull { it.type.startsWith("RADIO_LIST_") }
        ensureActive()
        // Null means there is no such tab, unlike an empty list when offset exhausts the items.
        if (radioTab == null) return null
        val loader = HomeTabPodcastsLoader(radioTab, offset, source)
        // The child scope propagates the loader's failure or cancellation.
        return coroutineScope { with(loader) { load() } }
    }

}
