/*
 * Sends the current wall-clock time in milliseconds to the timer's update.
 */
package com.garlano.mytunerlib.scheduler

import com.garlano.mytunerlib.alarmsync.BidProvider

internal class TimestampWaiter(val timer: BidProvider) {

    suspend fun run() {
        timer.update(System.currentTimeMillis())
    }
}
