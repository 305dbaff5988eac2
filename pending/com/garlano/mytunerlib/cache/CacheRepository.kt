/*
 * Keeps a cached playlist record and per-track entries in step with a remote config source and a
 * store of rater records. Playlist data is read from the database and reused while it is younger
 * than the configured duration; otherwise it is fetched remotely, with optional retries, and
 * inserted. Track entries are matched to the current playlist id or its alternative ids and are
 * created when absent. They are also tagged with a hashed artist or album tag from the resolved
 * identity item through grouped sync calls. updateAll saves entries, then runs loadPlaylists and
 * findEntry in that order, so findEntry runs after both the saves and the tagging pass.
 */
package com.garlano.mytunerlib.cache

import com.garlano.mytunerlib.core.database.PlaylistData
import com.garlano.mytunerlib.core.database.TrackInfo
import com.garlano.mytunerlib.persistence.dao.rater.RaterHasher
import com.garlano.mytunerlib.config.model.ConfigSnapshot
import com.garlano.mytunerlib.interceptors.AlbumItem
import com.garlano.mytunerlib.interceptors.ArtistItem
import com.garlano.mytunerlib.interceptors.ItemResult
import com.garlano.player.playlist.parser.resolveResult
import com.facebook.appevents.cloudbridge.h
import com.facebook.appevents.ml.d0
import com.facebook.appevents.ml.e0
import com.facebook.appevents.ml.f0
import kotlinx.coroutines.delay

/**
 * settings supplies the retry count, the maximum delay and the cache duration; source supplies
 * remote fetches, rater storage, hashing and the identity provider.
 */
class CacheRepository(
    private val settings: ConfigSnapshot,
    private val source: RaterHasher
) {

    suspend fun loadPlaylists(): List<Result2<*>> {

        // The identity item is resolved first; a failure becomes a single-element list, so callers
        // get a list of results rather than a thrown exception.
        return source.dependencies.identityProvider.value.resolve().let {
            when (it) {
                is Failure -> listOf(Failure(it.exception))
                is Success -> refreshItems(it.value)
            }
        }
    }

    suspend fun fetchRemote(force: Boolean): Result2<PlaylistData> {

        val result = runCatching {
            // Without force a single fetch is made, with no retry and no delay.
            if (!force) {
                return@runCatching d0(source.fetchConfig())
            }
            var tries = 0
            var lastError: Throwable? = null
            // This is the starting wait. After each failed try it is multiplied by 3.644 before
            // being passed with maxDelayMs to h: for example, 397 becomes 1446 and then 5269.
            var delayMs = 397L
            // Retries with a growing delay, capped at the configured maximum
            while (tries < settings.count) {
                val outcome = resolveResult(runCatching { d0(source.fetchConfig()) })
                // Only failures overwrite lastError, so the error thrown at the end comes from the
                // most recent failed attempt.
                outcome.exceptionOrNull()?.let { lastError = it }
                val value = outcome.getOrNull()
                if (value != null) {
                    return@runCatching value
                }

                // The wait also happens after the final failed try, before the loop exits.
                delay(delayMs)
                delayMs = h((delayMs * 3.644).toLong(), settings.maxDelayMs)
                tries++
            }
            // With a count of zero or less the loop never runs, and an IllegalStateException is
            // thrown and captured by runCatching.
            throw lastError ?: IllegalStateException()
        }
        return e0(result)
    }

    suspend fun getCachedOrFetch(force: Boolean): Result2<PlaylistData> {

        val cached = e0(runCatching {
            source.dependencies.database.J().getCurrent(System.currentTimeMillis())
        })

        val playlistData = when (cached) {
            is Failure -> return Failure(cached.exception)
            is Success -> cached.value
        }
        // A null record falls through to a fetch. An age exactly equal to durationMs still counts
        // as fresh: a durationMs of 60000 and an age of 60000 return the cached record.
        if (playlistData != null) {
            val age = System.currentTimeMillis() - playlistData.updatedAt
            if (age <= settings.durationMs) {
                return Success(playlistData)
            }
        }
        return fetchAndStore(force)
    }

    suspend fun findEntry(force: Boolean): Result2<TrackInfo> {

        // The lookup passes true, so a stale or missing record leads to the retrying fetch path.
        val entry = when (val cacheResult = getCachedOrFetch(true)) {
            is Failure -> return Failure(cacheResult.exception)
            is Success -> cacheResult.value
        }

        var raters = when (val raterData = source.fetchAllRaters()) {
            is Failure -> return Failure(raterData.exception)
            is Success -> raterData.value
        }

        // With force, only raters already tagged with the current identity item's hash are
        // considered.
        if (force) {
            val item = when (val identity = source.dependencies.identityProvider.value.resolve()) {
                is Failure -> return Failure(identity.exception)
                is Success -> identity.value
            }
            raters = raters.filter { matchesItem(it, item) }
        }

        val existing = raters.firstOrNull {
            it.id == entry.playlistId || entry.alternativeIds.contains(it.id)
        }
        // When no rater matches, a new entry with bitrate 0 and no tags is returned but not
        // stored.
        return Success(existing ?: TrackInfo(
            id = entry.playlistId,
            bitrate = 0,
            sizeBytes = 0L,
            downloadedAt = System.currentTimeMillis(),
            year = null,
            artist = null,
            album = null
        ))
    }

    /**
     * The duration argument is stored as sizeBytes.
     */
    fun saveEntry(id: Int, bitrate: Int, tracks: List<TrackInfo>, duration: Long, year: Int?): Result2<TrackInfo> {
        val existing = tracks.firstOrNull { it.id == id }

        // An existing entry with the same bitrate is returned without any write. Otherwise a new
        // record is built without artist or album hashes and inserted, replacing whatever tags the
        // old one had.
        return if (existing != null && existing.bitrate == bitrate) {
            Success(existing)
        } else {
            if (existing != null) {
                TrackInfo(
                    id = id,
                    bitrate = bitrate,
                    sizeBytes = duration,
                    downloadedAt = System.currentTimeMillis(),
                    year = year,
                    artist = null,
                    album = null
                )
            } else {
                TrackInfo(
                    id = id,
                    bitrate = bitrate,
                    sizeBytes = duration,
                    downloadedAt = System.currentTimeMillis(),
                    year = year,
                    artist = null,
                    album = null
                )
            }.let {
                source.insertRater(it)
            }
        }
    }

    suspend fun refreshItems(item: ItemResult): List<Result2<*>> {

        return runCatching {
            val raters = when (val raterData = source.fetchAllRaters()) {
                is Failure -> return listOf(Failure(raterData.exception))
                is Success -> raterData.value
            }

            // Tracks already tagged for this item are skipped, so repeated calls only touch
            // untagged ones.
            val filtered = raters.filter { !matchesItem(it, item) }

            // Grouping by bitrate and then by sizeBytes makes one sync call per pair: four raters
            // with bitrates 1, 1, 2, 2 and equal sizes produce two calls.
            val grouped = filtered.groupBy { it.bitrate }
            val results = ArrayList<Result2<*>>()
            for ((bitrate, temps) in grouped) {
                val sorted = temps.groupBy { it.sizeBytes }
                val groupResults = ArrayList<Result2<*>>()
                for ((sizeBytes, list) in sorted) {
                    val ids = list.map { it.id }
                    // The year sent is taken from the group's last rater.
                    val last = list.lastOrNull()
                    val synced = source.syncRaters(
                        bitrate,
                        ids,
                        sizeBytes,
                        last?.year,
                        listOf(IdentityKey(item.provider, item.tag))
                    )
                    // A failed sync yields one failure per rater in the group, so the number of
                    // results equals the number of filtered raters.
                    val updated = when (synced) {
                        is Failure -> list.map { Failure(synced.exception) }
                        is Success -> list.map { rater ->
                            val hashed = source.hashValue(item.tag)
                            val copy = when (item) {
                                is AlbumItem -> rater.copy(album = hashed)
                                is ArtistItem -> rater.copy(artist = hashed)
                            }
                            source.insertRater(copy)
                        }
                    }
                    groupResults.addAll(updated)
                }
                results.addAll(groupResults)
            }
            // An exception from hashing or inserting replaces all collected results with a single
            // failure.
            results
        }.getOrElse { listOf(Failure(it)) }
    }

    // A track belongs to the item when either stored hash equals the item's hashed tag
    fun matchesItem(track: TrackInfo, item: ItemResult): Boolean {
        val hashed = source.hashValue(item.tag)
        return track.artist == hashed || track.album == hashed
    }

    suspend fun updateAll(ids: List<Int>, position: Int, timestamp: Long): Result2<TrackInfo> {

        val raters = when (val currentRaters = source.fetchAllRaters()) {
            is Failure -> return Failure(currentRaters.exception)
            is Success -> currentRaters.value
        }

        val current = f0(e0(runCatching {
            source.dependencies.database.J().getCurrent(System.currentTimeMillis())
        }))
        // The current playlist id, or null when there is no record, is passed as the year of each
        // saved entry; position becomes the bitrate and timestamp becomes the size.
        val playlistId = current?.playlistId

        ids.forEach {
            saveEntry(it, position, raters, timestamp, playlistId)
        }
        // The results of the tagging pass are not inspected here.
        loadPlaylists()
        return findEntry(false)
    }

    suspend fun isReady(): Boolean {

        val entry = f0(findEntry(true))
        // Ready only when an entry is obtained and its bitrate equals 2.
        return entry != null && entry.bitrate == 2
    }

    suspend fun fetchAndStore(force: Boolean): Result2<PlaylistData> {

        val remote = fetchRemote(force)
        // Only a successful fetch is written. The outcome of the write is not inspected, and the
        // remote result is returned either way.
        if (remote is Success) {
            val body = remote.value
            e0(runCatching {
                source.dependencies.database.M(PlaylistData.typeDescriptor).insert(body)
            })
        }
        return remote
    }
}
