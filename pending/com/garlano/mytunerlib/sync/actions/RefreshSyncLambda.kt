/*
 * Each call runs LaunchSyncTasksCoroutine on the owner's playbackFlow inside coroutineScope, so it
 * returns only after every child coroutine started there has finished.
 */
package com.garlano.mytunerlib.sync.actions

import com.garlano.mytunerlib.flow2.LaunchSyncTasksCoroutine
import kotlinx.coroutines.coroutineScope

internal class RefreshSyncLambda(
    private val owner: LocationController
) {
    suspend operator fun invoke() {
        coroutineScope {
            LaunchSyncTasksCoroutine(owner.playbackFlow)()
        }
    }
}
