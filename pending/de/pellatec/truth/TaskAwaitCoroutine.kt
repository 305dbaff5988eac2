package de.pellatec.truth

import com.tordato.countryradios.screens.regions.detail.TaskUtils
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope

/** Suspends until [task] completes and returns its result. */
internal suspend fun CoroutineScope.awaitTaskResult(task: Task<Any?>): Any? =
    TaskUtils.awaitTask(task, null)
