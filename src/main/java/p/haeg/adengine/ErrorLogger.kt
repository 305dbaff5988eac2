/*
 * Logs engine throwables as Android warnings: log writes only the message, logException the full
 * stack trace.
 */
package p.haeg.adengine

import android.util.Log

object ErrorLogger {
    fun log(e: Throwable) {
        Log.w("AppHarbr", e.message ?: e.toString())
    }

    fun logException(e: Throwable) {
        Log.w("AppHarbr", "engine error", e)
    }
}

fun Throwable.logException() = ErrorLogger.logException(this)
