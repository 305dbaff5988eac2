/*
 * Reports the main-thread part of this app's recorded ANR exit, at most once per process after a
 * success. scanAnrExitInfos launches on the given dispatcher and takes the first ANR entry from
 * the system's exit history, under a 60-second timeout. It hands that entry to parseAnrTrace,
 * which cuts the main thread's block out of the trace and passes it with a tag to the callback.
 * anrReported is set only after a successful cut, so later scans then stop early.
 */
package p.haeg.adengine

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicBoolean
import java.util.stream.Collectors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

object AnrTraceReader {

    private val anrReported = AtomicBoolean(false)

    fun scanAnrFromContext(
        context: Context,
        taskDispatcher: CoroutineDispatcher,
        anrLogExtractorCallback: (message: String, method: String) -> Unit
    ) {
        val systemService = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        scanAnrExitInfos(
            systemService,
            taskDispatcher,
            anrLogExtractorCallback
        )
    }

    fun scanAnrExitInfos(
        activityService: ActivityManager,
        taskDispatcher: CoroutineDispatcher,
        anrLogExtractorCallback: (message: String, method: String) -> Unit
    ) {
        if (anrReported.get()) {
            return
        }
        CoroutineScopeProvider.scope().launch(taskDispatcher) {
            withTimeout(60000L) {
                try {
                    // A null package and zeros for pid and count ask for all recorded exits of the
                    // calling app; first throws NoSuchElementException when none of them is an
                    // ANR.
                    activityService.getHistoricalProcessExitReasons(null, 0, 0)
                        .first { anrExitInfo -> anrExitInfo.reason == ApplicationExitInfo.REASON_ANR }
                        .let { parseAnrTrace(it, anrLogExtractorCallback) }
                } catch (ex: NoSuchElementException) {
                    // No ANR exit has been recorded.
                }
            }
        }
    }

    /**
     * Reads the trace of an ANR exit and reports the part of the main thread.
     */
    private fun parseAnrTrace(
        applicationExitInfo: ApplicationExitInfo,
        anrLogExtractorCallback: (message: String, method: String) -> Unit
    ) {
        try {
            if (anrReported.get()) {
                return
            }

            // A null trace stream reports nothing.
            applicationExitInfo.traceInputStream?.use { stream ->
                InputStreamReader(stream).use { reader ->
                    BufferedReader(reader).use { bufferedReader ->
                        val fullAnrTrace =
                            bufferedReader.lines().collect(Collectors.joining("\n"))

                        try {
                            // Takes the first line that starts with main in double quotes and
                            // keeps the trace from that line onward.
                            val mainThreadTrace = fullAnrTrace
                                .split("\n")
                                .first { it.startsWith("\"main\"") }
                            val trimmedAnrTrace =
                                fullAnrTrace.substring(fullAnrTrace.indexOf(mainThreadTrace))
                            // Example: for lines "main" prio=5, at A.a, at B.b and then a blank
                            // line, the border is at B.b and lastClassMessage holds the first two
                            // lines; with no blank line the index becomes -2 and the lookup
                            // throws.
                            val messageAtRightBorder = trimmedAnrTrace
                                .split("\n")
                                .let { it[it.indexOfFirst { line -> line.isEmpty() } - 1] }
                            val lastClassMessage = trimmedAnrTrace
                                .substring(
                                    0,
                                    trimmedAnrTrace.indexOf(messageAtRightBorder)
                                )
                            anrLogExtractorCallback.invoke(
                                lastClassMessage +
                                        "ProcessId = ${applicationExitInfo.pid}\n",
                                "ANR"
                            )
                            anrReported.set(true)
                        } catch (ex: Exception) {
                            // Any parsing failure sends the whole trace under a different tag, and
                            // anrReported stays false, so a later scan can report again.
                            anrLogExtractorCallback.invoke(
                                fullAnrTrace,
                                "ANR_TRACE_TOTAL"
                            )
                            ex.logException()
                        }
                    }
                }
            }
        } catch (ex: IOException) {
            ex.logException()
        }
    }
}
