/*
 * Routes each value given to one FlowCollector to one of several behaviours chosen by the integer
 * b, with c and d as the objects that behaviour works on; in most branches c is the downstream
 * collector and d holds a helper or state. Branches turn triggers into TriggerEvent records,
 * throttle list emissions, run mapper tasks gated by an in-progress flag, load content, read a
 * preference entry, build geo reports, record a downstream failure, abort on a predicate, or run a
 * side effect before forwarding. State that lasts across calls lives in the Ref holders, the
 * ThrottleState and the mappers' AtomicBoolean, so it carries over from one emit to the next on
 * the same instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.work.impl.constraints

import android.location.Location
import androidx.work.impl.model.q
import com.garlano.mytunerlib.content.ContentKind
import com.garlano.mytunerlib.content.loading.ContentLoader
import com.garlano.mytunerlib.content.models.requests.ContentRequest
import com.garlano.mytunerlib.data.local.db.entities.triggers.TriggerEvent
import com.garlano.mytunerlib.source.SkippableSource
import com.garlano.mytunerlib.source.SourceKind
import com.garlano.mytunerlib.triggers.PlayerControlsTrigger
import com.garlano.mytunerlib.triggers.RadioPlayedTrigger
import com.garlano.mytunerlib.triggers.Trigger
import com.garlano.mytunerlib.triggers.flows.ThrottleState
import com.garlano.mytunerlib.triggers.flows.mappers.SourceUpdateMapper
import com.garlano.mytunerlib.triggers.flows.mappers.SourceUpdateMapperTask
import com.garlano.mytunerlib.triggers.flows.mappers.StateUpdateMapper
import com.garlano.mytunerlib.triggers.flows.mappers.StateUpdateMapperTask
import com.garlano.mytunerlib.updates.StateUpdate
import com.garlano.mytunerlib.updates.source.events.SourceUpdate
import com.google.firebase.sessions.n
import com.google.firebase.sessions.y
import de.pellatec.truth.GeoEvent
import de.pellatec.truth.GeoPermission
import de.pellatec.truth.GeoTracker
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Flow collector whose behaviour is selected by [b]; [c] and [d] hold the
 * objects that the selected behaviour works on.
 */
class i(
    val b: Int,
    val c: Any,
    val d: Any,
) : FlowCollector<Any?> {

    /**
     * Emits SharingCommand.START to d at most once per BooleanRef held in c. The first positive
     * count sets the flag, and counts of zero or less emit nothing. For example, counts 0, 1, 2
     * produce a single START, on the 1.
     */
    suspend fun c(i: Int) {
        if (i > 0) {
            val flag = c as Ref.BooleanRef
            if (!flag.element) {
                flag.element = true
                (d as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        // Any b outside 0..10 falls to the counting branch, which requires numeric values.
        when (b) {
            // Passes the value and d to e on the object in c and emits nothing downstream itself.
            0 -> {
                (c as e)
                    .e(d as q, value as c)
            }
            1 -> {
                val key = value as Trigger
                // Only the two known trigger objects are mapped; any other Trigger throws
                // NoWhenBranchMatchedException instead of being skipped.
                val s = if (key == RadioPlayedTrigger) {
                    "played_radio"
                } else if (key == PlayerControlsTrigger) {
                    "player_controls"
                } else {
                    throw NoWhenBranchMatchedException()
                }
                // One timestamp read fills both time fields, so the record's two times are equal.
                val now = System.currentTimeMillis()
                val record = TriggerEvent(s, now, now, SourceKind.DEFAULT)
                (c as FlowCollector<Any?>).emit(record)
            }
            2 -> {
                val list = value as List<*>
                // Stays null for an empty list or inside the throttle window, and then nothing is
                // emitted.
                var collection: Collection<*>? = null
                if (list.isNotEmpty()) {
                    val throttle = d as ThrottleState
                    val last = throttle.lastEmitMillis.get()
                    // The comparison is strict: with intervalMillis 1000 and the last emit at
                    // 5000, a list arriving at 6000 is dropped and one at 6001 passes.
                    if (System.currentTimeMillis() - last > throttle.intervalMillis) {
                        collection = com.android.billingclient.ktx.a_2.y(list, SourceKind.DEFAULT)
                        // The window restarts only when the result is non-empty, so an empty
                        // result leaves the next list free to pass at once.
                        if (collection.isNotEmpty()) {
                            throttle.lastEmitMillis.getAndSet(System.currentTimeMillis())
                        }
                    }
                }
                if (collection != null) {
                    (c as FlowCollector<Any?>).emit(collection)
                }
            }
            3 -> {
                val mapper = d as SourceUpdateMapper
                val source = org.slf4j.helpers.h.s(value as SourceUpdate)
                val inProgress: AtomicBoolean = mapper.inProgress
                val result: Any? =
                    if (source is SkippableSource && inProgress.get()) {
                        null
                    } else {
                        androidx.work.impl.model.f.m(
                            inProgress,
                            SourceUpdateMapperTask(mapper, source, null),
                        )
                    }
                // A null result, whether from skipping or from the task, is not forwarded.
                if (result != null) {
                    (c as FlowCollector<Any?>).emit(result)
                }
            }
            4 -> {
                val mapper = d as StateUpdateMapper
                val source = org.slf4j.helpers.h.s(value as StateUpdate)
                val inProgress: AtomicBoolean = mapper.inProgress
                val result: Any? =
                    if (source is SkippableSource && inProgress.get()) {
                        null
                    } else {
                        androidx.work.impl.model.f.m(
                            inProgress,
                            StateUpdateMapperTask(mapper, source, null),
                        )
                    }
                if (result != null) {
                    (c as FlowCollector<Any?>).emit(result)
                }
            }
            5 -> {
                val request = value as ContentRequest
                val loader = d as ContentLoader
                val settings = loader.settings
                val kind = ContentKind.PRIMARY
                // The request is loaded only when the settings check on the primary kind passes;
                // otherwise it is ignored.
                if (settings.M(kind)) {
                    val result = loader.load(kind, request)
                    if (result != null) {
                        (c as FlowCollector<Any?>).emit(result)
                    }
                }
            }
            6 -> {
                val preferences = value as androidx.datastore.preferences.core.b
                val key = y.a
                // A missing entry gives null, which is still passed to n and emitted.
                val s = preferences.a[key] as String?
                (c as FlowCollector<Any?>).emit(n(s))
            }
            7 -> {
                val event = value as GeoEvent
                val permission = GeoPermission.LOCATION
                val tracker = d as GeoTracker
                // Without location permission the event is dropped with no emission.
                if (!tracker.permissions.isGranted(permission)) {
                    return
                }
                val location: Location? =
                    try {
                        val config = tracker.config
                        tracker.locationProvider
                            .getCurrentLocation(config.intervalMillis, config.priority, config.intervalMillis)
                    } catch (e: SecurityException) {
                        null
                    }
                if (location != null) {
                    val current = d as GeoTracker
                    // The report combines the location, the event, the current clock time and the
                    // encoded location; a null report is not emitted.
                    val report = current.buildReport(
                        location,
                        event,
                        current.clock.now(),
                        current.locationEncoder
                            .encode(location),
                    )
                    if (report != null) {
                        (c as FlowCollector<Any?>).emit(report)
                    }
                }
            }
            8 -> {
                // The downstream exception is stored in d before being rethrown, so code holding
                // that ref can see which failure came from downstream.
                try {
                    (c as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (d as Ref.ObjectRef<Throwable>).element = e
                    throw e
                }
            }
            9 -> {
                // When the predicate in c returns true, the value is kept in d and
                // AbortFlowException carrying this collector ends collection; values for which it
                // returns false are neither stored nor forwarded.
                val shouldAbort = (c as suspend (Any?) -> Boolean)(value)
                if (shouldAbort) {
                    (d as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            // The side effect in d runs to completion before the value is forwarded, and its
            // result is discarded.
            10 -> {
                (d as suspend (Any?) -> Any?)(value)
                (c as FlowCollector<Any?>).emit(value)
            }
            else -> {
                // A non-number value throws ClassCastException here, and a fractional number is
                // truncated by toInt.
                c((value as Number).toInt())
            }
        }
    }
}
