/*
 * Starts ANR monitoring when an app context exists and SdkUtils allows it. On Android R and later,
 * ANR traces are read through AnrTraceReader; older versions use LegacyAnrWatcher. Both paths end
 * in classifyAnrTrace, which reports each trace either as an SDK ANR or as an app ANR.
 */
package p.haeg.adengine

import android.os.Build
import com.appharbr.sdk.engine.AppHarbr
import kotlinx.coroutines.CoroutineDispatcher

fun startAnrMonitor(taskDispatcher: CoroutineDispatcher) {
    try {
        val appContext = AppHarbr.getContext()
        if (appContext == null || !SdkUtils.isAnrMonitoringAllowed(appContext, Installation.getInstance())) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AnrTraceReader.scanAnrFromContext(
                appContext,
                taskDispatcher,
                AnrReportAction
            )
        } else {
            LegacyAnrWatcher.start { reportAnrCause(it) }
        }
    } catch (e: Exception) {
        ErrorLogger.logException(e)
    }
}

fun reportAnrCause(error: AnrError) {
    // An error without a cause is not reported.
    error.cause?.let { SdkUtils.stackTraceToString(it) }?.let { reportAnr(it) }
}

fun reportAnr(data: String, traceType: String = "ANR") {
    data.classifyAnrTrace(traceType)
}

fun String.classifyAnrTrace(traceType: String) {
    // The trace is split at the first ")" only, and traces without ")" are ignored. For example,
    // "main (tid=1 Blocked) at com.appharbr.X" splits into "main (tid=1 Blocked" and " at
    // com.appharbr.X", which is reported as SDK_ANR.
    val anrSubParts = this.split("\\)".toRegex(), 2)
    if (anrSubParts.size > 1) {
        // Runnable main threads are skipped; the rest of the trace tells whether the SDK is involved
        if (!anrSubParts[0].contains("state = RUNNABLE") && !anrSubParts[0].contains("tid=1 Runnable")) {
            if (anrSubParts[1].contains("p.haeg.w") || anrSubParts[1].contains("com.appharbr")) {
                EventReporter.report(ErrorCategory.SDK_ANR, traceType, this)
            } else {
                EventReporter.report(ErrorCategory.APP_ANR, traceType, this)
            }
        }
    }
}
