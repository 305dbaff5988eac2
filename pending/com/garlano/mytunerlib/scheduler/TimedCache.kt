/*
 * Runs the loader for one keyed record when the record is flagged or older than maxAgeMillis, and
 * writes a fresh timestamp back under a mutex. After the first refresh, refreshing stays true, so
 * later calls use cachedValue instead of the dao.
 */
package com.garlano.mytunerlib.scheduler

import com.garlano.mytunerlib.flags.entities.records.CircuitRecord
import com.garlano.mytunerlib.alarmsync.SecureStorage
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class TimedCache(
    val key: Long,
    val maxAgeMillis: Long,
    val fresh: Boolean,
    val persistent: Boolean,
    val config: SecureStorage,
    val loader: suspend () -> Unit,
) {
    @Volatile
    lateinit var cachedValue: CircuitRecord

    @Volatile
    var refreshing: Boolean = false

    val store = config.billingClient.recordStore()
    /**
     * Held across the loader so that concurrent calls can't both see a stale record and load
     * twice.
     */
    val mutex = Mutex()

    suspend fun load() {
        mutex.withLock {
            val entry: CircuitRecord = if (refreshing) {
                cachedValue
            } else {
                // If no record exists, load returns without loading or writing.
                store.dao.findById(key) ?: return
            }
            val isCached = entry.isFresh
            val sourceKey = persistent
            // With maxAgeMillis 60000, a record stamped exactly 60000 ms ago counts as stale,
            // because the test is >=.
            val isStale = System.currentTimeMillis() - entry.timestamp >= maxAgeMillis

            // Reload when the record is flagged or too old; persistent caches save after loading
            if (isCached || isStale) {
                refreshing = true
                cachedValue.isFresh = false
                cachedValue.timestamp = System.currentTimeMillis()

                // Non-persistent caches save before loading, so the write happens even if loader
                // throws.
                if (!sourceKey) {
                    store.dao.update(cachedValue)
                    loader()
                } else {
                    loader()
                    store.dao.update(cachedValue)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimedCache) return false
        if (key != other.key) return false
        if (maxAgeMillis != other.maxAgeMillis) return false
        if (fresh != other.fresh) return false
        if (persistent != other.persistent) return false
        if (config != other.config) return false
        if (loader != other.loader) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + maxAgeMillis.hashCode()
        val isFreshVal = fresh
        // Uses the same six fields as equals, so equal instances hash alike.
        result = 31 * result + if (isFreshVal) 1 else 0
        result = 31 * result + if (persistent) 1 else 0
        result = 31 * result + config.hashCode()
        result = 31 * result + loader.hashCode()
        return result
    }
}
