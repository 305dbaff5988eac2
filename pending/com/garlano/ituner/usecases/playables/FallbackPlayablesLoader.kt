/*
 * Returns the country-top items when there are any. Otherwise it returns a one-element list
 * holding the platform's default playable for offset.
 */
package com.garlano.ituner.usecases.playables

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Загружает элементы вкладки REGIONAL_APP_COUNTRY_TOP; если их нет,
 * возвращает запасной элемент для [offset].
 */
class FallbackPlayablesLoader(
    private val loader: PlayableSnapshot,
    private val offset: Int
) {
    suspend fun CoroutineScope.load(): List<Any> {
        val items = coroutineScope { CountryTopPlayablesLoader(loader, offset).run { load() } }
        // Cancellation is checked before choosing between the loaded items and the fallback.
        ensureActive()
        if (items.isNotEmpty()) return items
        return listOf(loader.platformInfo.getDefaultPlayable(offset))
    }

}
