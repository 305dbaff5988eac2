package com.garlano.ituner.usecases.playables

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Загружает элементы для [offset] через [FallbackPlayablesLoader]
 * в отдельной области корутины.
 */
class PlayablesFetcher(
    private val loader: PlayableSnapshot,
    private val offset: Int
) {
    /**
     * The result is never empty, because the fallback supplies one default playable.
     */
    suspend fun CoroutineScope.fetch(): List<Any> =
        coroutineScope { with(FallbackPlayablesLoader(loader, offset)) { load() } }
}
