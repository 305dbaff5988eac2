/*
 * Fills one batch of up to count alarm items per pass and sends it to the provider for updating,
 * repeating until the coroutine scope is cancelled or a stop condition is met. Each pass first
 * takes recently played alarms, each followed by its non-excluded store rows. If room is left, it
 * groups other available alarms by interval_ms and adds one file row per group, then tops up with
 * items from each of the provider's update types. Rows are read with raw SQL queries run on the
 * databases of the provider's DAOs. Every update result, and a TimedError on a limited-mode stop,
 * goes into the shared results list, whose TimedError count also decides when to stop.
 */
package com.garlano.mytunerlib.alarmsync

import androidx.room.C
import com.garlano.mytunerlib.cache.Record
import com.garlano.mytunerlib.cache.TimedError
import com.garlano.mytunerlib.config.sync.circuit.mode.CircuitTypes
import com.garlano.mytunerlib.data.ItemSource
import com.garlano.mytunerlib.data.MediaItemRecord
import com.garlano.mytunerlib.db.circuit.dao.CircuitDaoImpl
import com.garlano.mytunerlib.db.entities.alarm.local.timing.RecentRecord
import com.garlano.mytunerlib.storage.StoreDaoImpl
import com.garlano.mytunerlib.storage.file.FileDaoImpl
import com.garlano.mytunerlib.sync2.SyncStore
import com.google.firebase.crashlytics.internal.model.l0
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.util.Collections
import kotlin.reflect.H

/**
 * Collects batches of up to [count] items and hands them to [AlarmProvider.updateItems] while the
 * scope is active. Every update result is added to [results]; collecting stops when no items are
 * left, when the circuit limit is reached in limited mode, or when [target] errors were recorded.
 */
class AlarmListCollector(
    private val source: AlarmProvider,
    private val instant: Long,
    private val count: Int,
    private val types: List<*>?,
    private val settings: SyncStore,
    private val startTime: Long,
    private val blacklist: Long,
    private val results: MutableList<Record>,
    private val forceRefresh: Boolean,
    private val onUpdate: ((Any?) -> Unit)?,
    private val target: Int,
) {

    /**
     * Each pass rebuilds the batch from fresh queries. Cancellation is checked only at the top of
     * the loop, so a pass already in progress runs to its end; otherwise the loop ends only
     * through the breaks below: an empty batch, the limited-mode cap, or the error count reaching
     * target.
     */
    suspend fun collect(scope: CoroutineScope) {
        while (scope.isActive) {
            // 1. Get alarms recently played, each followed by its store records
            val alarms = mutableListOf<ItemSource>()

            val itemSource = source.optIn.billingClient

            // Fetches up to count recent records and turns them into alarm events for instant; the
            // same count budget is shared with the store rows added after each item.
            val recently = AlarmProvider.computeAlarmEvents(
                instant,
                itemSource.I().queries.getRecordByCount(count)
            )
            for (item in recently) {
                alarms += item
                // Counted after adding the item, so the store query can never push alarms past
                // count. Example: count 5 and alarms now holding 3 gives remaining 2 and LIMIT 2;
                // if alarms already holds 5, the loop stops before querying.
                val remaining = count - alarms.size
                if (remaining <= 0) {
                    break
                }

                val storeDao = itemSource.O().dao as StoreDaoImpl
                // A single id, so the IN list has one placeholder; the statement carries size + 1
                // arguments, the last being the LIMIT value bound below.
                val ids: List<Long?> = Collections.singletonList(item.timeStamp)
                val builder = StringBuilder()
                builder.append("SELECT * FROM store WHERE external IN (")
                val size = ids.size
                H.c(size, builder)
                val sql = builder.append(") LIMIT ").append("?").toString()
                val argCount = size + 1
                val statement = C.a(argCount, sql)
                var index = 1
                for (id in ids) {
                    // A null time stamp is bound as SQL NULL, and IN never matches NULL, so such
                    // an item gets no store rows.
                    if (id == null) {
                        statement.bindNull(index)
                    } else {
                        statement.bindLong(index, id)
                    }
                    index++
                }
                // The LIMIT is the room left in the batch, so at most remaining rows come back.
                statement.bindLong(argCount, remaining.toLong())
                val database = storeDao.db
                // Room requires this before a blocking query and throws if it is called from
                // inside a suspending transaction.
                database.assertNotSuspendingTransaction()
                val cursor = database.query(statement, null)
                val records = try {
                    val dismissIndex = l0.f(cursor, "action_alarm_notification_dismiss")
                    val eventReminderIndex = l0.f(cursor, "add_event_reminder")
                    val bundleIndex = l0.f(cursor, "bundle")
                    val deleteIndex = l0.f(cursor, "delete")
                    val detailsIndex = l0.f(cursor, "details")
                    val dividersIndex = l0.f(cursor, "dividers")
                    val itemIndex = l0.f(cursor, "item")
                    val searchedIndex = l0.f(cursor, "searched")
                    val externalIndex = l0.f(cursor, "external")
                    val headlineIndex = l0.f(cursor, "headline")
                    val startedIndex = l0.f(cursor, "started")
                    val hardwareModelIndex = l0.f(cursor, "hardware_model")
                    val programReminderIndex = l0.f(cursor, "add_program_reminder")
                    // Each column position is looked up once, before the row loop, and reused for
                    // every row; nullable columns are checked with isNull first so NULL maps to
                    // null, and integer flag columns become true for any nonzero value.
                    val list = ArrayList<RecentRecord>(cursor.count)
                    while (cursor.moveToNext()) {
                        list.add(
                            RecentRecord(
                                cursor.getLong(dismissIndex),
                                cursor.getLong(eventReminderIndex),
                                if (cursor.isNull(bundleIndex)) null else cursor.getString(bundleIndex),
                                if (cursor.isNull(deleteIndex)) null else cursor.getString(deleteIndex),
                                if (cursor.isNull(detailsIndex)) null else cursor.getInt(detailsIndex),
                                if (cursor.isNull(dividersIndex)) null else cursor.getString(dividersIndex),
                                if (cursor.isNull(itemIndex)) null else cursor.getLong(itemIndex),
                                cursor.getLong(searchedIndex),
                                cursor.getLong(externalIndex),
                                cursor.getInt(headlineIndex) != 0,
                                if (cursor.isNull(startedIndex)) null else cursor.getString(startedIndex),
                                cursor.getInt(hardwareModelIndex) != 0,
                                if (cursor.isNull(programReminderIndex)) null else cursor.getString(programReminderIndex),
                            )
                        )
                    }
                    list
                } finally {
                    // Runs even when reading a row throws, so the cursor and statement are
                    // released on every path.
                    cursor.close()
                    statement.release()
                }
                // Excluded rows are dropped after the LIMIT was applied, so fewer than remaining
                // rows may be added.
                alarms += records.filter { !it.excluded }
            }

            // Room still left after step 1; zero or less skips step 1.2 entirely and leaves
            // alarmSyncAgenda empty.
            val alarmLimitDifference = count - alarms.size

            // 1.2. Get alarms available to play if there is still room
            var alarmSyncAgenda: List<ItemSource> = emptyList()
            if (alarmLimitDifference > 0) {
                val agenda = mutableListOf<ItemSource>()

                // 1.2.1. Get ids of the records already collected
                val itemsToExclude =
                    alarms.filterIsInstance<RecentRecord>().map { it.id }

                // 1.2.2. Get the remaining available alarms
                val available = AlarmProvider.computeAlarmEvents(
                    instant,
                    itemSource.O().queries.getRecordByCount(alarmLimitDifference)
                ).filterNot { alarm -> alarm.id in itemsToExclude }

                // If every available alarm was already collected, nothing is added and
                // alarmSyncAgenda stays empty.
                if (available.isNotEmpty()) {
                    // 1.2.3. Group them by alarm
                    val availableItems = available.groupBy { it.interval_ms }

                    // 1.2.4. Add each group followed by the first file of its alarm
                    for ((key, interestingAlarms) in availableItems) {
                        // The group key, the items' interval_ms, is used as the alarm id for the
                        // file lookup; a null or non-numeric key makes this cast throw.
                        val alarmId = (key as Number).toLong()
                        agenda += interestingAlarms

                        val fileDao = itemSource.I().dao as FileDaoImpl
                        val alarmIds: List<Long?> = Collections.singletonList(alarmId)
                        val builder = StringBuilder()
                        builder.append("SELECT * FROM file WHERE alarm IN (")
                        val size = alarmIds.size
                        H.c(size, builder)
                        val sql = builder.append(") LIMIT ").append("?").toString()
                        val argCount = size + 1
                        val statement = C.a(argCount, sql)
                        var index = 1
                        for (id in alarmIds) {
                            if (id == null) {
                                statement.bindNull(index)
                            } else {
                                statement.bindLong(index, id)
                            }
                            index++
                        }
                        // LIMIT 1: only the first file row of this alarm is read.
                        statement.bindLong(argCount, 1L)
                        val database = fileDao.db
                        database.assertNotSuspendingTransaction()
                        val cursor = database.query(statement, null)
                        val files = try {
                            val dismissIndex = l0.f(cursor, "action_alarm_notification_dismiss")
                            val favoriteIndex = l0.f(cursor, "add_favorite")
                            val alarmIndex = l0.f(cursor, "alarm")
                            val clickedIndex = l0.f(cursor, "clicked")
                            val deviceIndex = l0.f(cursor, "device")
                            val dismissTextIndex = l0.f(cursor, "dismiss")
                            val editIndex = l0.f(cursor, "edit")
                            val enabledIndex = l0.f(cursor, "enabled")
                            val formatIndex = l0.f(cursor, "format")
                            val historyIndex = l0.f(cursor, "history")
                            val imageIndex = l0.f(cursor, "image")
                            val hardwareModelIndex = l0.f(cursor, "hardware_model")
                            val programReminderIndex = l0.f(cursor, "add_program_reminder")
                            val list = ArrayList<MediaItemRecord>(cursor.count)
                            while (cursor.moveToNext()) {
                                list.add(
                                    MediaItemRecord(
                                        cursor.getLong(dismissIndex),
                                        cursor.getLong(favoriteIndex),
                                        cursor.getLong(alarmIndex),
                                        cursor.getDouble(clickedIndex),
                                        cursor.getDouble(deviceIndex),
                                        if (cursor.isNull(dismissTextIndex)) null else cursor.getString(dismissTextIndex),
                                        if (cursor.isNull(editIndex)) null else cursor.getDouble(editIndex),
                                        if (cursor.isNull(enabledIndex)) null else cursor.getFloat(enabledIndex),
                                        if (cursor.isNull(formatIndex)) null else cursor.getFloat(formatIndex),
                                        if (cursor.isNull(historyIndex)) null else cursor.getFloat(historyIndex),
                                        if (cursor.isNull(imageIndex)) null else cursor.getFloat(imageIndex),
                                        cursor.getInt(hardwareModelIndex) != 0,
                                        if (cursor.isNull(programReminderIndex)) null else cursor.getString(programReminderIndex),
                                    )
                                )
                            }
                            list
                        } finally {
                            cursor.close()
                            statement.release()
                        }
                        val agendaFromAlarm = files.firstOrNull()
                        if (agendaFromAlarm != null) {
                            agenda += agendaFromAlarm
                        }

                        // Checked only after a whole group and its file were added, so the agenda
                        // can overshoot the room left. Example: room 2, a first group of 3 items
                        // plus one file gives 4 items, then the loop stops.
                        if (agenda.size >= alarmLimitDifference) {
                            break
                        }
                    }
                    alarmSyncAgenda = agenda
                }
            }

            // 1.3. Group all items and drop duplicate ids within each group
            val targetGroups = com.facebook.appevents.codeless.j.v(alarmSyncAgenda + alarms).values
            val distinctAlarms = mutableListOf<ItemSource>()
            for (group in targetGroups) {
                // distinctBy keeps the first item for each id inside one group; the same id in two
                // different groups is kept twice.
                distinctAlarms += group.distinctBy { it.id }
            }

            // 2. Collect missing items if there is space to fill
            val remainingToFill = count - distinctAlarms.size

            var updateList: List<ItemSource> = emptyList()
            if (remainingToFill > 0) {
                val collected = ArrayList<ItemSource>()
                updateList = collected
                // Types are visited in order, and each is queried for the full remainingToFill;
                // the labeled break ends all types once the batch is full.
                typeLoop@ for (cls in source.updateTypes) {
                    val computed = AlarmProvider.computeAlarmEvents(
                        instant,
                        itemSource.M(cls).getRecordByCount(remainingToFill)
                    )
                    // 2.1. Keep only the allowed types and report the others
                    val newComputed = if (types != null) {
                        // An item stays only when the value derived from its type and settings is
                        // in types; the rest go to discardItems, which is called even when that
                        // list is empty.
                        val filtered = computed.filter {
                            types.contains(com.facebook.appevents.cloudbridge.c.t(it.type, settings))
                        }
                        source.discardItems(computed - filtered)
                        filtered
                    } else {
                        computed
                    }
                    for (item in newComputed) {
                        // Checked before adding, so when one type fills the batch exactly, the
                        // next type is still queried and the loop breaks on its first item.
                        // Example: remainingToFill 3 and the first type yields 3; all three are
                        // added, then the second type's query runs before the break.
                        if (collected.size >= remainingToFill) {
                            break@typeLoop
                        }
                        collected.add(item)
                    }
                }
            }

            // Step 2 items come first, followed by the deduplicated items from step 1.
            val targetAlarms = updateList + distinctAlarms

            // 3. Fetch and update

            // 3.1. If no items, the sync is finished
            if (targetAlarms.isEmpty()) {
                // Leaves without calling updateItems and without adding any result.
                break
            }

            // 3.2. In limited mode, stop once the circuit total of the period reaches the limit
            val mode = source.modeProvider()
            if (mode == CircuitTypes.LIMITED) {
                // since is the current time minus startTime; circuit rows count when their
                // add_event_reminder value is greater than it and their computed column is 0.
                val since = System.currentTimeMillis() - startTime
                val database = (itemSource.L().dao as CircuitDaoImpl).db
                // The sum is read inside a transaction marked successful only after the cursor is
                // closed; if anything throws, endTransaction still runs.
                database.beginTransaction()
                val spent = try {
                    val statement = C.a(2, "SELECT SUM(problem) FROM circuit WHERE add_event_reminder > ? AND computed = ?")
                    statement.bindLong(1, since)
                    statement.bindLong(2, 0L)
                    database.assertNotSuspendingTransaction()
                    val cursor = q.A(database, statement, false)
                    val sum = try {
                        // No result row gives a sum of 0.
                        if (cursor.moveToFirst()) cursor.getLong(0) else 0L
                    } finally {
                        cursor.close()
                        statement.release()
                    }
                    database.setTransactionSuccessful()
                    sum
                } finally {
                    database.endTransaction()
                }
                // Reaching the limit exactly also stops: with blacklist 100 and spent 100, a
                // TimedError is added and no update happens this pass.
                if (spent >= blacklist) {
                    results.add(TimedError(0L, IllegalStateException(), System.currentTimeMillis(), "", null))
                    break
                }
            } else if (mode != CircuitTypes.ALL) {
                // Only LIMITED and ALL are accepted; any other mode throws instead of updating.
                throw NoWhenBranchMatchedException()
            }

            // 3.3. Update the items and keep the result
            val update = source.updateItems(
                mode, targetAlarms, settings, forceRefresh, onUpdate
            )
            // Appended to the caller's shared list, so the error count below also sees entries
            // that were there before collect was called.
            results += update

            // 3.4. Stop once enough errors were recorded
            val errors = results.filterIsInstance<TimedError>()
            // TimedErrors from every pass and from before the call all count; with target 0 or
            // less the loop ends after the first update.
            if (errors.size >= target) {
                break
            }
        }
    }
}
