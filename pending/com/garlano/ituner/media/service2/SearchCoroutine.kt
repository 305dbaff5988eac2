/*
 * Runs a station search for the query, maps the hits to browse items using the current location,
 * and passes them to result.f. A blank query yields an empty list without calling the API. A
 * thrown search error becomes null through getOrNull, so result.f then receives null.
 */
package com.garlano.ituner.media.service2

import androidx.media.m
import com.garlano.ituner.media.service2.dependencies.unavailable.ComponentHolder
import com.garlano.mytuner.dataprovider.api.ApiClient2
import com.garlano.player.playlist.parser.SpeedTestListener
import java.util.regex.Pattern

class SearchCoroutine(
    private val service: ComponentHolder,
    private val query: String,
    private val result: m
) {
    suspend operator fun invoke() {
        val locationUseCase = service.firstValue
        val location = locationUseCase.currentLocation
        val foundItems = runCatching {
            if (query.isBlank()) {
                emptyList()
            } else {
                // Collapses each run of whitespace to a single space; for example "rock   fm"
                // becomes "rock fm".
                val q = Pattern.compile("\\s+").matcher(query).replaceAll(" ")
                ApiClient2.searchStations(
                    SpeedTestListener.getInstance().daoSession,
                    q,
                    com.criteo.publisher.logging.c.a,
                    com.facebook.appevents.codeless.j.r(false),
                    com.google.common.util.concurrent.d.h(SpeedTestListener.getInstance().resources.configuration).b(0)
                        .toString()
                )
            }
        }.getOrNull()?.map { station -> ComponentHolder.toBrowseItem(station, location) }
        // If result.f throws, result.e is called instead; a throw from result.e itself is not
        // caught here.
        try {
            result.f(
                foundItems?.toMutableList()
            )
        } catch (e: Throwable) {
            timber.log.d.a.d(e, "Unexpected error executing search")
            result.e()
        }
    }
}
