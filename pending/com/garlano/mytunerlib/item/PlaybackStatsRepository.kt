/*
 * Records playback-related events into per-category event stores and exposes item flows from the
 * player session held by store. syncAll gathers one candidate event per source (search, push
 * token, settings, screen state, history, devices, fetched player and session events, pending
 * events) and passes each through sendEvent, countEvents and uploadEvents with a time window taken
 * from config. uploadEvents either inserts every event or runs part of them through
 * groupAndFilterEvents, which drops events lying within the window of the last stored event of the
 * same serializer, kind and priority. A check succeeds only when an id above zero comes back.
 */
package com.garlano.mytunerlib.item

import android.content.Context
import androidx.core.provider.d
import com.garlano.mytunerlib.CellInfoMapper
import com.garlano.mytunerlib.alarmsync.BidProvider
import com.garlano.mytunerlib.alarmsync.SecureStorage
import com.garlano.mytunerlib.core.data.stats.events.user.NamedEvent
import com.garlano.mytunerlib.device.PushTokenEvent
import com.garlano.mytunerlib.device.UnsetPriority
import com.garlano.mytunerlib.heartbeat.AwardSettings
import com.garlano.mytunerlib.model.event.Event
import com.garlano.mytunerlib.remote.fetchPlayerEvent
import com.garlano.mytunerlib.remote.fetchSessionEvent
import com.garlano.mytunerlib.repository.TunerComponents
import com.garlano.mytunerlib.repository.context.SdkStartupFunction
import com.garlano.mytunerlib.requests.RequestRunner
import com.garlano.mytunerlib.requests.retry.RetryPolicy
import com.garlano.mytunerlib.screen.BackgroundScreen
import com.garlano.mytunerlib.screen.PlayerDetailScreen
import com.garlano.mytunerlib.storage.IgnoredCategory
import com.google.firebase.inappmessaging.display.internal.injection.modules.g
import de.pellatec.truth.F
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.math.abs

class PlaybackStatsRepository(
    context: Context,
    val config: AwardSettings,
    val settings: SecureStorage,
    bidProvider: BidProvider,
    enabled: Boolean,
    startup: SdkStartupFunction,
) : ItemQuery {
    /**
     * Held only by groupAndFilterEvents, so concurrent uploads do their stored-event lookups one
     * at a time.
     */
    val mutex = Mutex()
    val cache = d(
        CellInfoMapper.REQUEST_Q,
        CellInfoMapper.ITEM_D_2
    )
    /**
     * Must stay declared before store, because store's constructor receives it and Kotlin rejects
     * reading a property before its initializer.
     */
    val dataSource: g = g(context, settings, bidProvider)
    val store = F(
        context,
        config,
        dataSource,
        startup,
        enabled
    ) { syncAll() }

    /**
     * Each access casts store.c to TunerComponents; if it is some other type, a ClassCastException
     * is thrown instead of returning a flow.
     */
    override fun observeById(id: Long): Flow<Item?> =
        (store.c as TunerComponents).playerSession.value.observeById(id)

    override fun observeAll(): Flow<List<Item>> =
        (store.c as TunerComponents).playerSession.value.observeAll()

    // Runs every event check in turn; true only if each of them stored its event.
    override suspend fun syncAll(): Boolean {
        val priority = UnsetPriority.UNSET

        // listOf evaluates every argument before all is called, so no check is skipped when an
        // earlier one fails. A source that yields null counts as a failure, so syncAll returns
        // false whenever a condition below does not hold.
        val results = listOf(
            sendEvent(
                (store.c as TunerComponents).eventSources().search.lastEvent(priority),
                config.playbackEventWindow
            ),
            isSyncedSince(config.remoteEventWindow),
            sendEvent(
                (store.c as TunerComponents).eventSources().search.let { search ->
                    PushTokenEvent(
                        System.currentTimeMillis(),
                        search.token(),
                        System.currentTimeMillis(),
                        priority
                    )
                },
                config.tokenEventWindow
            ),
            sendEvent(
                (store.c as TunerComponents).eventSources().settings.changeEvent(),
                config.settingsEventWindow
            ),
            sendEvent(
                if ((store.c as TunerComponents).eventSources().search.lastQuery()?.startedPlayback == true) {
                    // Built only when the last search query exists and started playback; a null
                    // query yields null and a false result.
                    NamedEvent("play_from_search", System.currentTimeMillis(), System.currentTimeMillis(), priority)
                } else {
                    null
                },
                config.playbackEventWindow
            ),
            syncLegacyPending(config.pendingEventWindow),
            sendEvent(
                (store.c as TunerComponents).eventSources().history.lastPlayedEvent(),
                config.historyEventWindow
            ),
            sendEvent(
                if ((store.c as TunerComponents).eventSources().player.current.screenState.value is PlayerDetailScreen) {
                    // Creation and event time share one clock read here.
                    System.currentTimeMillis().let { now -> NamedEvent("player_detail", now, now, priority) }
                } else {
                    null
                },
                config.screenEventWindow
            ),
            sendEvent(
                if ((store.c as TunerComponents).eventSources().player.current.screenState.value is BackgroundScreen) {
                    System.currentTimeMillis().let { now -> NamedEvent("playing_in_background", now, now, priority) }
                } else {
                    null
                },
                config.screenEventWindow
            ),
            sendEvent(
                (store.c as TunerComponents).eventSources().devices.connectionEvent(),
                config.deviceEventWindow
            )
        )
        // Requires all ten entries to be true.
        return results.all { it }
    }

    // Both syncs always run; the result is true if either stored its event.
    suspend fun isSyncedSince(threshold: Long): Boolean {
        val playerSynced = syncPlayerEvents(threshold)
        val sessionSynced = syncSessionEvents(threshold)
        return playerSynced || sessionSynced
    }

    suspend fun countEvents(
        event: Event?,
        minAgeMillis: Long
    ): Long? {
        // A null event gives null, which sendEvent treats as not sent.
        if (event == null) return null
        // If the event is filtered out, or its category is IgnoredCategory, no id is returned and
        // firstOrNull gives null.
        return uploadEvents(listOf(event), minAgeMillis).firstOrNull()
    }

    suspend fun hasPendingEvents(events: List<Event>, minAgeMillis: Long): Boolean =
        uploadEvents(events, minAgeMillis).any { it > 0L }

    suspend fun syncPlayerEvents(threshold: Long): Boolean {
        val priority = UnsetPriority.UNSET
        val proof = (store.c as TunerComponents).deviceInfo().current()
        // When this check on dataSource is false, nothing is fetched and the result is false.
        val event = if (dataSource.E()) {
            RequestRunner.run(15457L, RetryPolicy(3)) { fetchPlayerEvent(dataSource, priority, proof) }
        } else {
            null
        }
        return sendEvent(event, threshold)
    }

    suspend fun syncSessionEvents(threshold: Long): Boolean {
        val priority = UnsetPriority.UNSET
        val proof = (store.c as TunerComponents).deviceInfo().current()
        val event = if (dataSource.E()) {
            RequestRunner.run(15908L, RetryPolicy(4)) { fetchSessionEvent(dataSource, priority, proof) }
        } else {
            null
        }
        return sendEvent(event, threshold)
    }

    // Stores the events that pass the age filter and returns the ids they were stored under.
    suspend fun uploadEvents(
        events: List<Event>,
        minAgeMillis: Long
    ): List<Long> {
        // Empty input returns early and skips the cache calls below.
        if (events.isEmpty()) return emptyList()

        val toInsert = ArrayList<Event>()
        // A window of zero or less disables filtering, so every event is inserted even if it
        // repeats a stored one.
        if (minAgeMillis <= 0L) {
            toInsert.addAll(events)
        } else {
            // The second part is checked against the stored events before it is kept.
            val (accepted, unchecked) = cache.K(events, minAgeMillis)
            toInsert.addAll(accepted)
            toInsert.addAll(groupAndFilterEvents(unchecked, minAgeMillis, CellInfoMapper.TIME_SELECTOR))
        }
        // Receives the final list even when it is empty.
        cache.M(toInsert)

        val eventStores = settings.eventStores
        if (toInsert.isEmpty()) return emptyList()

        val ids = ArrayList<Long>()
        // Each group is inserted into the store picked by its category, and the ids are appended
        // in group order. Groups under IgnoredCategory contribute nothing.
        for ((category, group) in com.facebook.appevents.codeless.j.v(toInsert)) {
            ids.addAll(if (category is IgnoredCategory) emptyList() else eventStores.M(category).insertAll(group))
        }
        return ids
    }

    suspend fun groupAndFilterEvents(
        events: List<Event>,
        dedupeWindowMillis: Long,
        timeSelector: (Event) -> Long
    ): List<Event> = mutex.withLock {
        val filtered = ArrayList<Event>()
        // Nesting by serializer, then kind, then priority, gives one stored-event lookup per
        // distinct combination.
        val groupedBySerializer = events.groupBy { it.serializer }

        for ((serializer, serializerEvents) in groupedBySerializer) {
            val groupedByKind = serializerEvents.groupBy { it.kind }

            for ((kind, kindEvents) in groupedByKind) {
                val groupedByPriority = kindEvents.groupBy { it.priority }

                for ((priority, priorityEvents) in groupedByPriority) {
                    val persisted = runCatching {
                        // A stored value that is not an Event makes the cast throw, and
                        // runCatching turns that into a failure, so the group is skipped.
                        settings.eventStores.M(serializer).findLast(priority.level, kind) as Event?
                    }

                    // A group whose stored event could not be read is left out.
                    if (persisted.isSuccess) {
                        // A null reference time means nothing is stored for this key, and every
                        // event in the group is kept.
                        val referenceTime = persisted.getOrNull()?.let(timeSelector)

                        val candidates = if (referenceTime != null) {
                            // The comparison is strict and uses the absolute difference. With a
                            // window of 60000 and a stored time of 1000000, an event at 1030000
                            // (difference 30000) is dropped, while one at 1070000 or at 930000
                            // (difference 70000) is kept.
                            priorityEvents.filter { currentEvent ->
                                abs(timeSelector(currentEvent) - referenceTime) > dedupeWindowMillis
                            }
                        } else {
                            priorityEvents
                        }

                        filtered.addAll(candidates)
                    }
                }
            }
        }

        filtered
    }

    suspend fun syncLegacyPending(minAgeMillis: Long): Boolean {
        val events = (store.c as TunerComponents).eventSources().pendingEvents(UnsetPriority.UNSET)
        // True when at least one of the pending events is stored under an id above zero.
        return hasPendingEvents(events, minAgeMillis)
    }

    suspend fun sendEvent(
        event: Event?,
        minAgeMillis: Long
    ): Boolean {
        val count = countEvents(event, minAgeMillis)
        // An id of zero counts as not sent, just like null.
        return count != null && count > 0L
    }
}
