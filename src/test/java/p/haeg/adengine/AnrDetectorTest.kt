/*
 * Checks two ANR paths that both log under the "AppHarbr" tag. startAnrMonitor reads the process
 * exit records: a crash record is expected to give no report, and an ANR record a report of the
 * main thread's trace plus its pid. LegacyAnrWatcher is expected to report once when the main
 * looper stays unserviced past its threshold.
 */
package p.haeg.adengine

import android.app.ActivityManager
import android.app.Application
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.appharbr.sdk.engine.AppHarbr
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnrDetectorTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * ShadowLog keeps each message logged under a tag, so the reports of both paths can be read
     * back here.
     */
    private fun reports() = ShadowLog.getLogsForTag("AppHarbr").map { it.msg }

    @Test
    fun recordedAnrOfTheMainThreadIsReportedAsAppAnr() {
        AppHarbr.initialize(app, "key", null)
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(activityManager).addApplicationExitInfo(
            ApplicationExitInfoBuilder.newBuilder().setReason(ApplicationExitInfo.REASON_CRASH).build()
        )
        // Unconfined runs the monitor on this thread up to its first suspension, so any report is
        // logged before the next assertion.
        startAnrMonitor(Dispatchers.Unconfined)
        assertTrue(reports().isEmpty())

        // A thread dump with a blocked main thread and a waiting worker thread, the sections
        // separated by a blank line.
        val trace = "\"main\" prio=5 tid=1 Blocked\n  at com.example.Player.load(Player.java:10)\n" +
            "  at android.os.Looper.loop(Looper.java:1)\n\n\"worker\" prio=5 tid=2 Waiting\n"
        shadowOf(activityManager).addApplicationExitInfo(
            ApplicationExitInfoBuilder.newBuilder().setReason(ApplicationExitInfo.REASON_ANR).setPid(42)
                .setTraceInputStream(trace.byteInputStream()).build()
        )
        startAnrMonitor(Dispatchers.Unconfined)
        // The expected report keeps the main thread's header and app frame, drops the Looper.loop
        // frame and the worker section, and ends with pid 42; the earlier crash record adds
        // nothing.
        assertEquals(
            listOf("APP_ANR ANR\n\"main\" prio=5 tid=1 Blocked\n  at com.example.Player.load(Player.java:10)\nProcessId = 42\n"),
            reports()
        )
    }

    @Test
    fun watcherReportsOnlyAMainThreadBlockedPastItsThreshold() {
        val errors = mutableListOf<AnrError>()
        // The callback runs on the watcher's thread while the test reads errors here, hence the
        // lock on both sides.
        LegacyAnrWatcher.start(200L) { reportAnrCause(it); synchronized(errors) { errors.add(it) } }
        try {
            // Twelve 50 ms sleeps, each followed by running the main looper's queue, keep the main
            // thread from going 200 ms unserviced, so no error is expected.
            repeat(12) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
            assertTrue(errors.isEmpty())

            // 700 ms without idling leaves the main looper unserviced for more than three times
            // the 200 ms threshold, yet exactly one error is expected.
            Thread.sleep(700)
            assertEquals(1, synchronized(errors) { errors.size })
            assertTrue(reports().single().startsWith("APP_ANR ANR\njava.lang.Throwable: main thread blocked"))
        } finally {
            LegacyAnrWatcher.stop()
        }
    }
}
