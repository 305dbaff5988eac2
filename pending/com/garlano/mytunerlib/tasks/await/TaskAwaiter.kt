/*
 * Suspends on a Play Services Task by passing it to a_2.q with null as the second argument.
 */
package com.garlano.mytunerlib.tasks.await

import com.google.android.gms.tasks.Task
import org.chromium.support_lib_boundary.util.a_2

internal class TaskAwaiter(private val task: Task<*>) {
    suspend fun run() = a_2.q(task, null)
}
