package com.garlano.ituner.application

import com.garlano.mytuner.dataprovider.api.GeolocationResponse
import com.criteo.publisher.logging.c
import kotlinx.coroutines.delay

/**
 * Polls `c.d_3` with at most ten 300 ms delays (3000 ms), then returns `c.c_3`, whether or not the
 * flag has cleared.
 */
suspend fun waitForLocation(): GeolocationResponse? {
    var millisToWait = 3000L // Wait a max of 3 seconds

    while (c.d_3 && millisToWait > 0) {
        delay(300)
        millisToWait -= 300
    }

    return c.c_3
}
