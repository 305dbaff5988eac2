/*
 * Polls the repository's persistence for a cached item until the scope is cancelled or, outside
 * local-only mode, the stored flag is set. An invalid item, or one whose key equals the default
 * key, clears the in-memory item and removes the volume and quality preference entries. Any other
 * item is kept in memory and stored, after the flag is cleared in local-only mode.
 */
package com.garlano.mytunerlib.repository

import com.garlano.mytunerlib.repository.context.prefs.PreferenceStore
import com.garlano.mytunerlib.network.interceptors.model.cache.CachedItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CacheRefreshLoop(private val repository: CachedItemRepository<*>) {

    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            // When localOnly is true the stored flag is never read, so only cancellation ends the
            // loop.
            val locked = !repository.localOnly && repository.readStoredFlag()
            if (locked) {
                break
            }
            // A failing read is treated as no item: the exception is swallowed and only the delay
            // follows.
            val item = kotlin.runCatching({ -> repository.persistence.readItem() }).getOrNull() as CachedItem?
            if (item != null) {
                if (item.invalid || item.key == repository.defaultKey.getValue()) {
                    repository.cachedItem = null
                    // Drop both stored preference entries
                    synchronized(CachedItemRepository.lock, { ->
                        (repository.storage as PreferenceStore).preferences.edit().remove((repository.storage as PreferenceStore).volume.getValue()).commit()
                        (repository.storage as PreferenceStore).preferences.edit().remove((repository.storage as PreferenceStore).quality.getValue()).commit()
                    })
                } else {
                    if (repository.localOnly) {
                        repository.storeFlag(false)
                    }
                    repository.cachedItem = item
                    repository.storeItem(item)
                }
            }
            // Retry soon while no key is known, otherwise wait much longer
            val delayMillis = if (item?.key == null) 188L else 337238L
            // For example, a null item waits 188 ms, while a keyed item waits 337238 ms, about 5.6
            // minutes.
            delay(delayMillis)
        }
    }
}
