/*
 * Turns one argument into a value by a fixed rule chosen by kind, so one class can stand in for
 * many small single-argument functions. The rules read carrier codes from cell identities, read
 * fields of events, test throwable types, and format numbers as text. invoke() first casts the
 * argument to the type its branch expects, then returns a result that may ignore the argument
 * entirely. The companion holds one shared instance per kind used, and callers pass these around
 * as plain functions. The instances hold no state beyond kind, so they can be reused freely from
 * any thread.
 */
package com.garlano.mytunerlib

import android.telephony.CellIdentityGsm
import android.telephony.CellIdentityLte
import android.telephony.CellIdentityWcdma
import com.garlano.mytunerlib.data.text.DecodeString
import com.garlano.mytunerlib.model.event.Event
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.TimeoutCancellationException

// Shared function object; [kind] selects the mapping that invoke() performs.
class CellInfoMapper(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    /**
     * Each branch casts before doing anything else, so an argument of the wrong type, or null
     * where a non-null cast is made, throws instead of returning a value; any kind above 28 falls
     * through to the String cast.
     */
    override fun invoke(obj: Any?): Any? = when (kind) {
        // The list is only type-checked, and its contents never affect the result.
        0 -> {
            obj as List<*>
            kotlin.collections.v.b
        }
        // The number is converted and discarded; the caller gets Unit whatever the value was.
        1 -> {
            (obj as Number).toInt()
            Unit
        }
        // The GSM, LTE and WCDMA branches turn the integer code into decimal text, so an unknown
        // code, which these getters report as Integer.MAX_VALUE, comes out as "2147483647".
        2 -> (obj as CellIdentityGsm).mnc.toString()
        3 -> (obj as CellIdentityLte).mnc.toString()
        4 -> (obj as CellIdentityGsm).mcc.toString()
        5 -> (obj as CellIdentityLte).mcc.toString()
        6 -> (obj as CellIdentityWcdma).mcc.toString()
        // The event is only type-checked, and the same constant comes back for every event.
        7 -> {
            obj as Event
            ""
        }
        8 -> (obj as Event).lastPlayed
        9 -> (obj as CellIdentityWcdma).mnc.toString()
        10 -> {
            (obj as Number).toInt()
            Unit
        }
        // is also matches subclasses, so any subclass of SecurityException yields true; kinds 15
        // and 23 apply the same test.
        11 -> (obj as Throwable) is SecurityException
        12 -> listOf(obj as Event)
        13 -> obj as List<*>
        14 -> {
            obj as List<*>
            kotlin.collections.x.b
        }
        15 -> ((obj as Throwable) is SecurityException)
        // Reads the handler the thread reports at the moment of the call, so a handler set later
        // is not seen.
        16 -> (obj as Thread).uncaughtExceptionHandler
        17 -> {
            obj as Throwable
            Unit
        }
        18 -> (obj as Event).lastPlayed
        19 -> {
            obj as TimeoutCancellationException
            Unit
        }
        20 -> (obj as Event).lastPlayed
        21 -> q.r(obj as Event)
        // toByte keeps only the low eight bits, so 300 becomes 44 and 200 becomes -56 before the
        // value reaches the format pattern.
        22 -> (obj as Number).toByte().let {
            String.format(
                DecodeString.decodeString("cast_ended"),
                it
            )
        }
        23 -> (obj as Throwable) is SecurityException
        24 -> (obj as Thread).uncaughtExceptionHandler
        25 -> {
            obj as Throwable
            Unit
        }
        // Yields true for NullPointerException and its subclasses, and false for every other
        // throwable.
        26 -> (obj as Throwable) is NullPointerException
        // Yields false for every throwable after the cast.
        27 -> (obj as Throwable).let { false }
        // Two-digit lowercase hex of an unsigned byte
        28 -> (obj as UByte).let {
            // UByte.toInt gives 0 to 255, so the text has at most two digits, and padding makes it
            // exactly two: 10 gives "a" then "0a", and 255 gives "ff".
            it.toInt().toString(16).padStart(2, '0')
        }
        else -> obj as String
    }

    /**
     * Each field is built once when the class loads and is shared by every caller.
     */
    companion object {
        @JvmField val EMPTY_LIST_FUNCTION = CellInfoMapper(1, 0)
        @JvmField val GSM_MNC             = CellInfoMapper(1, 2)
        @JvmField val LTE_MNC             = CellInfoMapper(1, 3)
        @JvmField val GSM_MCC             = CellInfoMapper(1, 4)
        @JvmField val LTE_MCC             = CellInfoMapper(1, 5)
        @JvmField val WCDMA_MCC           = CellInfoMapper(1, 6)
        @JvmField val EMPTY_STRING        = CellInfoMapper(1, 7)
        @JvmField val LAST_PLAYED_1       = CellInfoMapper(1, 8)
        @JvmField val WCDMA_MNC           = CellInfoMapper(1, 9)
        @JvmField val UNIT_RESULT_1       = CellInfoMapper(1, 10)
        @JvmField val IS_SECURITY_EXCEPTION = CellInfoMapper(1, 11)
        @JvmField val SINGLETON_LIST      = CellInfoMapper(1, 12)
        @JvmField val IDENTITY_LIST       = CellInfoMapper(1, 13)
        @JvmField val EMPTY_LIST_2        = CellInfoMapper(1, 14)
        @JvmField val IS_SECURITY_EXCEPTION_2 = CellInfoMapper(1, 15)
        @JvmField val UNCAUGHT_HANDLER    = CellInfoMapper(1, 16)
        @JvmField val IGNORE_THROWABLE    = CellInfoMapper(1, 17)
        @JvmField val LAST_PLAYED_2       = CellInfoMapper(1, 18)
        @JvmField val IGNORE_TIMEOUT      = CellInfoMapper(1, 19)
        @JvmField val LAST_PLAYED_3       = CellInfoMapper(1, 20)
        @JvmField val EVENT_TRANSFORM     = CellInfoMapper(1, 21)
        @JvmField val CAST_ENDED_FORMAT   = CellInfoMapper(1, 22)
        @JvmField val IS_SECURITY_EXCEPTION_3 = CellInfoMapper(1, 23)
        @JvmField val UNCAUGHT_HANDLER_2  = CellInfoMapper(1, 24)
        @JvmField val IGNORE_THROWABLE_2  = CellInfoMapper(1, 25)
        @JvmField val IS_NPE              = CellInfoMapper(1, 26)
        @JvmField val RETURN_FALSE        = CellInfoMapper(1, 27)
        @JvmField val HEX_BYTE            = CellInfoMapper(1, 28)
        /**
         * Kind 29 reaches the else branch, which returns a String argument unchanged and throws
         * for anything else.
         */
        @JvmField val IDENTITY            = CellInfoMapper(1, 29)
    }
}
