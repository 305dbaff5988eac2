/*
 * Drives AdServiceLauncher with TestPoller instances that return fixed results. The first round is
 * expected to report a single SUCCESS without fetching from the inactive poller. The minimum delay
 * over 0, 30 000 and 5 000 ms pollers is expected to be 5 000. A lone poller returning
 * FAILURE_AND_STOP is expected to report that result.
 */
package p.haeg.adengine

import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdServiceLauncherTest {

    /**
     * Returns the same result on each fetch and counts fetches, so the test can tell whether the
     * launcher called it.
     */
    private class TestPoller(val result: DownloadResult, val delayMs: Long, val active: Boolean = true) : Poller {
        var fetches = 0
        override suspend fun fetch(callback: AdServiceListener?): DownloadResult? = result.also { fetches++ }
        override fun getDelay() = delayMs
        override fun isActive() = active
        override fun start() {}
        override fun cancel() {}
    }

    @After
    fun stop() = AdServiceLauncher.cancelJob()

    @Test
    fun firstRoundReportsSuccessAndAFailedPollerStopsTheLoop() {
        val results = mutableListOf<DownloadResult>()
        val inactive = TestPoller(DownloadResult.FAILURE_AND_STOP, 0, active = false)
        val blacklist = TestPoller(DownloadResult.SUCCESS, 30_000)
        // Dispatchers.Unconfined runs each coroutine on the calling thread until its first
        // suspension, so the first round's result is in results by the time startPeriodic returns.
        AdServiceLauncher.startPeriodic(Dispatchers.Unconfined, Dispatchers.Unconfined, { results.add(it) }, inactive, blacklist)
        assertEquals(listOf(DownloadResult.SUCCESS), results)
        assertEquals(0, inactive.fetches)
        // The inactive poller's delay of 0 is expected not to count, leaving 5 000 as the minimum
        // over 30 000 and 5 000.
        assertEquals(5_000L, AdServiceLauncher.getMinDelay(arrayOf(inactive, blacklist, TestPoller(DownloadResult.SUCCESS, 5_000))))

        AdServiceLauncher.startPeriodic(Dispatchers.Unconfined, Dispatchers.Unconfined, { results.add(it) },
            TestPoller(DownloadResult.FAILURE_AND_STOP, 1_000))
        assertEquals(listOf(DownloadResult.SUCCESS, DownloadResult.FAILURE_AND_STOP), results)
    }
}
