/*
 * Builds a list of timed tasks from the playback settings once, in a background coroutine, and
 * loads those tasks when asked. The init block starts fetchBids on the CacheHolder scope.
 * requestBids waits for that same result under a mutex, up to a timeout, then calls load on each
 * task. Most tasks look up a stored record by their id and insert a new one only when none is
 * found. Two follow-up tasks take the shortest interval of the tasks built before them.
 */
package com.garlano.mytunerlib.scheduler.alarmsync.bidding

import com.garlano.mytunerlib.data.PlaybackEvent
import com.garlano.mytunerlib.item.ItemQuery
import com.garlano.mytunerlib.items.ItemList
import com.garlano.mytunerlib.items.PlaylistRepository
import com.garlano.mytunerlib.playlist.CacheHolder
import com.garlano.mytunerlib.scheduler.TimedCache
import com.garlano.mytunerlib.alarmsync.BidProvider
import com.garlano.mytunerlib.alarmsync.SecureStorage
import com.garlano.mytunerlib.security.callback.FlagProvider
import com.garlano.mytunerlib.player.session.state.StateHolder
import com.garlano.mytunerlib.storage.db.flags.CircuitRecord
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

internal class ContentRepository(
    private val settings: PlaybackEvent,
    private val provider: BidProvider,
    private val dispatcher: SecureStorage,
    private val callback: PlaylistRepository,
    private val bidCache: FlagProvider,
    private val sessionStore: StateHolder,
    private val entryCache: ItemQuery
) {
    /**
     * Created on the first requestBids call. Its isLocked state lets a call that is not forced
     * return at once instead of waiting in line.
     */
    private val mutex = lazy { Mutex() }
    private val fallbackMutex = lazy { Mutex() }
    /**
     * Assigned in init, so each instance builds its list once and every requestBids call awaits
     * the same result.
     */
    private val tasksDeferred: Deferred<ItemList>

    init {
        // The task list is built once in the background and awaited by requestBids
        tasksDeferred = CacheHolder.instance().scope.async { fetchBids() }
    }

    /**
     * The returned order is primary, metadata, artist, alarm, ads, reminder when present, audio
     * and audio sync, followed by the log and summary tasks.
     */
    private suspend fun fetchBids(): ItemList {
        val primaryTask = com.criteo.publisher.logging.c.l(7881L, settings.primary.interval, settings.primary.immediate, true, dispatcher) {}
        val metadataTask = com.criteo.publisher.logging.c.l(6589L, settings.primary.metadataInterval, true, true, dispatcher) {}
        val config = settings.ads
        // The ads task runs at half the configured ads interval. For example, 600000 becomes
        // 300000.
        val adsTask = com.criteo.publisher.logging.c.l(4630L, config.interval / 2, config.immediate, true, dispatcher) {}
        val audioTask = com.criteo.publisher.logging.c.l(6844L, settings.audio.interval, true, false, dispatcher) {}
        val artistInfo = settings.artist
        val artistTask = com.criteo.publisher.logging.c.l(8060L, artistInfo.interval, artistInfo.immediate, true, dispatcher) {}

        // The reminder task exists only when a_2.m accepts the reminder interval. Otherwise it is
        // null and filterNotNull drops it below.
        val reminderTask = if (androidx.versionedparcelable.a_2.m(settings.artist.reminderInterval)) {
            val reminder = settings.artist
            // If a stored record for this id exists, it is reused. If not, a new record is
            // inserted whose two timestamps both start at the current time, so a later build finds
            // it and does not create a second one.
            TimedCache(7384L, reminder.reminderInterval, false, reminder.immediate, dispatcher) {}.also { task ->
                task.record = task.storage.records.find(7384L) as CircuitRecord? ?: run {
                    val now = System.currentTimeMillis()
                    CircuitRecord(7384L, now, now, false, androidx.versionedparcelable.a_2.l(now)).also { entry ->
                        task.storage.records.insert(entry)
                    }
                }
            }
        } else null

        val alarmSettings = settings.alarm
        // Uses the same find-or-insert steps, but this new record gets true as its fourth value
        // where the other tasks pass false.
        val alarmTask = TimedCache(9668L, alarmSettings.interval, true, alarmSettings.immediate, dispatcher) {}.also { task ->
            task.record = task.storage.records.find(9668L) as CircuitRecord? ?: run {
                val now = System.currentTimeMillis()
                CircuitRecord(9668L, now, now, true, androidx.versionedparcelable.a_2.l(now)).also { entry ->
                    task.storage.records.insert(entry)
                }
            }
        }

        // The audio sync task reuses the audio interval, so it keeps the same interval as
        // audioTask.
        val audioSyncTask = TimedCache(338L, settings.audio.interval, false, false, dispatcher) {}.also { task ->
            task.record = task.storage.records.find(338L) as CircuitRecord? ?: run {
                val now = System.currentTimeMillis()
                CircuitRecord(338L, now, now, false, androidx.versionedparcelable.a_2.l(now)).also { entry ->
                    task.storage.records.insert(entry)
                }
            }
        }

        val tasks = ArrayList<TimedCache>(listOf(primaryTask, metadataTask, artistTask, alarmTask, adsTask, reminderTask, audioTask, audioSyncTask).filterNotNull())

        val nextRunTimes = tasks.map { it.interval }
        // minOrNull returns null only for an empty list. For example, intervals 60000, 30000 and
        // 120000 give 30000.
        val earliestRun = nextRunTimes.minOrNull()

        // The follow-up tasks run at the shortest interval of the tasks above
        earliestRun?.let { nextTime ->
            val logTask = TimedCache(6753L, nextTime, false, true, dispatcher) {}.also { task ->
                task.record = task.storage.records.find(6753L) as CircuitRecord? ?: run {
                    val now = System.currentTimeMillis()
                    CircuitRecord(6753L, now, now, false, androidx.versionedparcelable.a_2.l(now)).also { entry ->
                        task.storage.records.insert(entry)
                    }
                }
            }
            val summaryTask = TimedCache(4490L, nextTime, false, true, dispatcher) {}.also { task ->
                task.record = task.storage.records.find(4490L) as CircuitRecord? ?: run {
                    val now = System.currentTimeMillis()
                    CircuitRecord(4490L, now, now, false, androidx.versionedparcelable.a_2.l(now)).also { entry ->
                        task.storage.records.insert(entry)
                    }
                }
            }
            // These two tasks are added after the minimum is taken, so their own interval never
            // changes it.
            tasks.add(logTask)
            tasks.add(summaryTask)
        }

        return ItemList(tasks)
    }

    /**
     * A call that is not forced returns Unit at once while the lock is held, but a forced call
     * waits for the lock. Inside the lock, the result is null if the list was not ready before the
     * timeout, and Unit after every task has loaded.
     */
    suspend fun requestBids(force: Boolean): Unit? {
        val isBusy = mutex.value.isLocked
        if (force || !isBusy) {
            return mutex.value.withLock {
                // A timeout here cancels only the wait, not tasksDeferred itself, so a later call
                // can still receive the list.
                val response = withTimeoutOrNull(86804144L) { tasksDeferred.await() }
                // Tasks load one at a time in list order while the lock is held, so two calls
                // never load at the same time.
                response?.items?.forEach {
                    it.load()
                }
            }
        }
        return Unit
    }
}
