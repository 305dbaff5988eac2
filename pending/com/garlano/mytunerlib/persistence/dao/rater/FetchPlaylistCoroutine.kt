/*
 * Sends one EventBatch request through settingsSource and maps the reply into a Result2: a
 * TimedError becomes a Failure carrying its cause, and a TrackRecord becomes a Success carrying
 * its name, which may be null.
 */
package com.garlano.mytunerlib.persistence.dao.rater

import com.garlano.mytunerlib.cache.Failure
import com.garlano.mytunerlib.cache.Result2
import com.garlano.mytunerlib.cache.Success
import com.garlano.mytunerlib.cache.TimedError
import com.garlano.mytunerlib.cache.TrackRecord
import com.garlano.mytunerlib.lookup.StringLookup
import com.garlano.mytunerlib.model.request.EventBatch
import java.util.Locale

suspend fun RaterHasher.fetchPlaylistCoroutine(
    offset: Int,
    params: ArrayList<String>,
    playlistId: Long,
    limit: Int?,
    filters: List<Pair<String, String>>
): Result2<String?> {
    // The request combines the caller's filters, offset, playlist id, params and limit with two
    // looked-up values and the default locale's string form.
    return when (val m = settingsSource.execute(
        settingsSource.serviceProvider(),
        EventBatch(
            StringLookup.decodeInt(425),
            filters,
            offset,
            playlistId,
            StringLookup.decodeOrElse("filter_selected_id", "-1.607"),
            params,
            limit,
            Locale.getDefault().toString()
        )
    )) {
        is TimedError -> Failure(m.cause)
        is TrackRecord -> Success(m.name)
    }
}
