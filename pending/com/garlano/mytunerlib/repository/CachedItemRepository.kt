/*
 * Resolves an item for callers, and switches to a cached token once a persisted flag marks the
 * item as unusable. Construction can start loadItem in the background. resolve then either returns
 * the token from getOrStoreToken or runs loadItem, which tries P0/G0 and the preferences copy up
 * to seven times. Shared state lives in two volatile fields and in PreferenceStore keys, guarded
 * by companion-level locks that all instances share.
 */
package com.garlano.mytunerlib.repository

import com.garlano.mytunerlib.coroutines.Marker
import com.garlano.mytunerlib.coroutines.storage.errors.MissingResultException
import com.garlano.mytunerlib.interceptors.model.items.identity.CachedItem
import com.garlano.mytunerlib.interceptors.model.items.identity.CachedToken
import com.garlano.mytunerlib.interceptors.model.items.identity.ItemResult
import com.garlano.mytunerlib.playlist.CacheHolder
import com.garlano.mytunerlib.stations.key.load.TaskScheduler
import com.garlano.mytunerlib.repository.context.prefs.PreferenceStore
import com.garlano.mytunerlib.settings.context.prefs.store.source.Storage
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class CachedItemRepository(
    private val storage: Storage,
    prefetch: Boolean,
    private val cacheEnabled: Boolean,
    private val localOnly: Boolean,
    private val persistence: com.google.firebase.crashlytics.internal.persistence.b
) : Marker {

    /**
     * These are memoized results, and they are volatile so a value set by the background prefetch
     * is visible to later resolve calls on other threads.
     */
    @Volatile private var cachedItem: CachedItem? = null
    @Volatile private var cachedToken: CachedToken? = null

    init {
        // prefetch the item in the background when requested and the source is available
        if (prefetch && persistence.P0()) {
            // This runs only when prefetch is set and P0() returns true, and any item loaded here
            // is kept through cachedItem and storeItem.
            TaskScheduler.launch(CacheHolder.getPrimaryCache()) { loadItem() }
        }
    }

    private suspend fun loadItem(): CachedItem? {
        // With localOnly the stored flag is never read, so a true flag recorded earlier cannot
        // short-circuit this path.
        val opted = if (localOnly) false else readStoredFlag()
        if (opted) return null

        var item = cachedItem

        if (item == null && persistence.P0()) {
            // Each of up to seven attempts calls G0() first and persists any hit, then falls back
            // to the preferences copy. Throwables from G0 are swallowed, so a failing call just
            // moves on to that fallback.
            for (attempt in 0 until 7) {
                // requesting the item from the source and storing it locally
                item = try {
                    persistence.G0()?.also { storeItem(it) }
                } catch (ignored: Throwable) {
                    null
                }

                // falling back to the locally stored item
                if (item == null) {
                    // This shares lock with storeItem, so the id and limited values are not read
                    // between that method's two commits. A missing limited value defaults to true,
                    // so such an item counts as limited.
                    item = synchronized(lock) {
                        val store = storage as PreferenceStore
                        val cached = store.preferences.getString(store.itemIdKey, null)
                        if (cached == null) {
                            null
                        } else {
                            CachedItem(
                                cached,
                                store.preferences.getBoolean(store.itemLimitedKey, true)
                            )
                        }
                    }
                }

                // we leave this loop once the item is not null or after 7 attempts
                if (item != null) {
                    cachedItem = item
                    break
                }
            }
        }

        // we return null here when no item could be found, the item is limited or
        // its id is the default one.

        // when we return null here we store the flag so later calls return early
        if (item == null || item.isLimited || item.id == defaultKey.value) {
            // This is reached for no item after seven attempts, a limited item, or one whose id
            // equals defaultKey, and the true flag makes later non-localOnly loads return null at
            // once.
            storeFlag(true)
            return null
        }

        if (localOnly) {
            // Only localOnly clears the flag after success; otherwise a true flag written earlier
            // stays.
            storeFlag(false)
        }

        return item
    }

    private suspend fun readStoredFlag(): Boolean = flagMutex.withLock {
        val store = storage as PreferenceStore
        store.preferences.getBoolean(store.storedFlagKey, false)
    }

    /**
     * Example: with cacheEnabled true and localOnly false, a limited item makes loadItem store
     * true and return null, so the second flag check returns the token.
     */
    suspend fun resolve(): Result<ItemResult> = runCatching {
        if (cacheEnabled && !localOnly && readStoredFlag()) {
            return@runCatching getOrStoreToken(uuidWrapper)
        }

        val result = loadItem()
        if (result == null || result.isLimited || result.id == defaultKey.value) {
            if (cacheEnabled && !localOnly && readStoredFlag()) {
                return@runCatching getOrStoreToken(uuidWrapper)
            }
        }
        // This is reached with null when cacheEnabled is false, localOnly is true or the flag is
        // false, and runCatching turns the exception into a failed Result.
        if (result == null) throw MissingResultException()
        result
    }

    private suspend fun getOrStoreToken(produce: () -> CachedToken): CachedToken {
        // The lock-free fast path is followed by a re-check under tokenMutex, so concurrent
        // callers call produce at most once per process unless a token already exists in
        // preferences.
        cachedToken?.let { return it }
        return tokenMutex.withLock {
            cachedToken ?: run {
                val store = storage as PreferenceStore
                val cached = store.preferences.getString(store.tokenKey, null)
                if (cached != null) CachedToken(cached) else {
                    val newToken = produce()
                    // commit writes synchronously, so the token is stored before it is cached, and
                    // later calls and new instances reuse it.
                    store.preferences.edit().putString(store.tokenKey, newToken.value).commit()
                    newToken
                }
            }.also { cachedToken = it }
        }
    }

    private suspend fun storeFlag(value: Boolean): Boolean = flagMutex.withLock {
        val store = storage as PreferenceStore
        store.preferences.edit().putBoolean(store.storedFlagKey, value).commit()
    }

    private fun storeItem(item: CachedItem) {
        synchronized(lock) {
            val store = storage as PreferenceStore
            store.preferences.edit().putBoolean(store.itemLimitedKey, item.isLimited).commit()
            store.preferences.edit().putString(store.itemIdKey, item.id).commit()
        }
    }

    companion object {
        /**
         * These are companion-level, so they serialize flag, token and item access across every
         * instance, which matches the shared preference keys.
         */
        private val tokenMutex = Mutex()
        private val flagMutex = Mutex()
        private val lock = Any()
        private val defaultKey = lazy { randomId() }
    }
}
