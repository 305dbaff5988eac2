/*
 * Runs a request through settingsSource, maps the reply to Failure or Success, parses a successful
 * non-null string with SpeedTestListener using configProvider, and returns the outcome as a Kotlin
 * Result.
 */
package com.garlano.mytunerlib.persistence.dao.rater

import com.garlano.mytunerlib.cache.Failure
import com.garlano.mytunerlib.cache.Success
import com.garlano.mytunerlib.cache.TimedError
import com.garlano.mytunerlib.cache.TrackRecord
import com.garlano.mytunerlib.core.database.PlaylistData
import com.garlano.mytunerlib.coroutines.storage.EmptyResultException
import com.garlano.mytunerlib.lookup.StringLookup
import com.garlano.mytunerlib.model.request.payload.IntValue
import com.garlano.player.playlist.parser.SpeedTestListener

suspend fun RaterHasher.parsePlaylistCoroutine(): Result<PlaylistData> {
    return try {
        val response = when (val m = settingsSource.execute(
            settingsSource.serviceProvider(),
            IntValue(
                StringLookup.decodeInt(425)
            )
        )) {
            is TimedError -> Failure(m.cause)
            is TrackRecord -> Success(m.name)
        }
        // A Failure is re-wrapped with the same error; a Success holding null stays a Success of
        // null because the let block is skipped.
        val parsed = when (response) {
            is Failure -> Failure(response.error)
            is Success -> {
                val d = response.value
                Success(
                    d?.let {
                        SpeedTestListener.parseSpeedTestConfig(
                            it,
                            this.configProvider
                        )
                    }
                )
            }
        }
        // When d0 returns null, EmptyResultException is thrown and caught below, so the caller
        // receives it as a failed Result instead of an exception.
        Result.success(com.facebook.appevents.ml.f.d0(parsed) ?: throw EmptyResultException())
    } catch (m: Throwable) {
        Result.failure(m)
    }
}
