package p.haeg.adengine

import android.util.Log

enum class ErrorCategory {
    APP_ANR,
    SDK_ANR,
}

/**
 * Reports engine events. AppHarbr's report endpoint is not known here, so an event is written to
 * the log under the tag "AppHarbr".
 */
object EventReporter {
    fun report(category: ErrorCategory, type: String, data: String?) {
        Log.w("AppHarbr", "$category $type\n$data")
    }
}
