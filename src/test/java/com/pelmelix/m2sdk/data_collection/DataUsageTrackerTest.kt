/*
 * Checks that a drop in the mobile byte totals is held back by DataUsageTracker and merged into
 * the next rise rather than reported on its own.
 */
package com.pelmelix.m2sdk.data_collection

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowTrafficStats

@RunWith(RobolectricTestRunner::class)
class DataUsageTrackerTest {
    private fun mobileTotals(tx: Int, rx: Int) {
        ShadowTrafficStats.setMobileTxBytes(tx)
        ShadowTrafficStats.setMobileRxBytes(rx)
    }

    @Test
    fun negativeMobileDeltaIsHeldBackAndMergedIntoTheNextLargerOne() {
        mobileTotals(1000, 1000)
        val tracker = DataUsageTracker(DataCollector())
        mobileTotals(700, 800)
        tracker.updateWifiUsage()
        mobileTotals(2000, 2000)

        // Traced: the totals fall from 1000 to 700/800, a held delta of -300/-200. They then rise
        // to 2000, a delta of 1300/1200. Merged, each direction gives 1000, and no held usage is
        // expected to remain.
        val usage = DataUsageTracker.collectMobileUsage(tracker)

        assertEquals(1000L, usage.tx)
        assertEquals(1000L, usage.rx)
        assertTrue(tracker.mobileUsages.isEmpty())
    }
}
