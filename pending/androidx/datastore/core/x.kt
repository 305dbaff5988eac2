/*
 * Maps, filters or unwraps each incoming value according to an integer mode fixed at construction,
 * then forwards the result downstream. Everything runs through emit, which picks one branch per
 * value. Some modes test the type and silently drop values that don't match. Others cast the value
 * and throw ClassCastException on a wrong type. Several modes throw NoWhenBranchMatchedException
 * on an unhandled subtype.
 */
package androidx.datastore.core

import android.location.Location
import com.garlano.mytunerlib.device.ConnectionStatus
import com.garlano.mytunerlib.device.EventPayload
import com.garlano.mytunerlib.device.PushTokenEvent
import com.garlano.mytunerlib.item.Defaults
import com.garlano.mytunerlib.item.connection.Disconnected
import com.garlano.mytunerlib.item.connection.events.ConnectionEvent
import com.garlano.mytunerlib.item.connection.events.state.Connected
import com.garlano.mytunerlib.item.connection.events.state.Connecting
import com.garlano.mytunerlib.model.settings.indicator.IndicatorState
import com.garlano.mytunerlib.model.settings.indicator.LiveIndicator
import com.garlano.mytunerlib.player.PlayerEvent
import com.garlano.mytunerlib.repository.context.ResultState
import de.pellatec.truth.j0
import java.util.Collections
import kotlinx.coroutines.flow.B0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Shared collector: b selects how each value is transformed or filtered before it is forwarded to c.
class x(@JvmField val c: FlowCollector<Any?>, @JvmField val b: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (b) {
            0 -> {
                // Mode 0 forwards field a of one subtype. Two other subtypes rethrow their stored
                // throwable, and a fourth throws IllegalStateException, so downstream sees values
                // only for the first subtype.
                when (val state = value as M) {
                    is b -> c.emit(state.a)
                    is k -> throw state.a
                    is j -> throw state.a
                    is N -> throw IllegalStateException(
                        ("This is a bug in DataStore. Please file a " +
                                "bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542").toString()
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                val result = value as ResultState
                val status = when (result) {
                    is Connected -> ConnectionStatus.CONNECTED
                    is Disconnected -> ConnectionStatus.DISCONNECTED
                    else -> throw NoWhenBranchMatchedException()
                }
                // Both time arguments take this one reading, so the two timestamps in the event
                // are always equal.
                val now = System.currentTimeMillis()
                c.emit(PushTokenEvent(now, status, now, org.slf4j.helpers.h.s(result)))
            }
            // Filtering modes like this one emit nothing for other types and never fail.
            2 -> if (value is PlayerEvent) c.emit(value)
            // Mode 3 wraps a single location in an immutable one-element list.
            3 -> c.emit(Collections.singletonList(value as Location))
            4 -> c.emit(
                (value as List<Location?>?)?.let { locations ->
                    val now = System.currentTimeMillis()
                    // A null list becomes an empty list. Null entries and entries rejected by the
                    // check are dropped, and all kept entries share one timestamp. For example,
                    // three locations with one null yield at most two results.
                    locations.mapNotNull { location ->
                        location?.takeIf { !kotlin.reflect.H.s(it) }
                            ?.let { kotlin.reflect.H.q(now, it) }
                    }
                } ?: emptyList()
            )

            5 -> if (value is ConnectionEvent) c.emit(value)
            // Modes 5 and 6 behave identically.
            6 -> if (value is ConnectionEvent) c.emit(value)
            7 -> if (value is Connecting) c.emit(value)
            8 -> if (value is Defaults) c.emit(value)
            9 -> if (value is ResultState) c.emit(value)
            // Mode 10 emits the bare status using the same mapping as mode 1.
            10 -> c.emit(
                when (value as ResultState) {
                    is Connected -> ConnectionStatus.CONNECTED
                    is Disconnected -> ConnectionStatus.DISCONNECTED
                    else -> throw NoWhenBranchMatchedException()
                }
            )

            11 -> if (value is Defaults) c.emit(value)
            12 -> if (value is LiveIndicator) c.emit(value)
            13 -> c.emit(
                when (value as EventPayload) {
                    // IDLE hides the indicator, CONNECTED shows the default live indicator and
                    // DISCONNECTED shows the offline state.
                    ConnectionStatus.IDLE -> IndicatorState.HIDDEN
                    ConnectionStatus.CONNECTED -> LiveIndicator.DEFAULT
                    ConnectionStatus.DISCONNECTED -> IndicatorState.OFFLINE
                    else -> throw NoWhenBranchMatchedException()
                }
            )

            14 -> c.emit(androidx.work.impl.constraints.h(value as List<*>, 3))
            // Mode 15 collects each inner flow into c to completion before emit returns, so inner
            // flows are forwarded one after another.
            15 -> when (c) {
                // A throwing collector rethrows its stored exception instead of collecting.
                is B0 -> throw c.b
                else -> (value as Flow<*>).collect(c)
            }

            16 -> {
                // Null, empty and whitespace-only text is dropped. For example, "  " is skipped
                // while " a" is forwarded unchanged.
                val str = value as CharSequence?
                if (str != null && !str.isBlank()) c.emit(value)
            }

            // Any mode other than 0 to 17 forwards every non-null value.
            17 -> if (value is j0) c.emit(value)
            else -> if (value != null) c.emit(value)
        }
    }
}
