/*
 * Runs the refreshTask held by the given CoroutineTask.
 */
package com.garlano.mytunerlib.stations.key.load

import com.garlano.mytunerlib.stations.key.CoroutineTask

class CacheLoadCoroutine(private val cache: CoroutineTask) {
    suspend fun run() {
        cache.refreshTask.run()
    }
}
