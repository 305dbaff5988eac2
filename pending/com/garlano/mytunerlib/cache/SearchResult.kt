/*
 * Timestamped items with a count and optional position; key is transient but serves as the cache
 * key.
 */
package com.garlano.mytunerlib.cache

import com.garlano.mytunerlib.homescreen.HomeScreenStore

internal data class SearchResult(
    @Transient val key: String,
    val timestampMs: Long,
    val count: Int,
    val items: ArrayList<Any?>,
    val position: Int?
) : HomeScreenStore() {
    override fun cacheKey(): String = key
}
