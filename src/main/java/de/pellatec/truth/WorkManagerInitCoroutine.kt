package de.pellatec.truth

import android.content.Context
import androidx.work.impl.WorkManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

/**
 * Polls until WorkManager has been initialized, storing the instance (or null) in [holderRef]
 * and waiting [pollDelayMs] between attempts.
 */
internal suspend fun CoroutineScope.waitForWorkManager(holderRef: Ref.ObjectRef<WorkManagerImpl?>, context: Context, pollDelayMs: Long) {
    // Stops on cancellation or as soon as an instance is obtained.
    while (isActive) {
        val wmImpl = try {
            WorkManagerImpl.getInstance(context)
        } catch (e: IllegalStateException) {
            null
        }
        // Written before the check, so the holder reads null while polling continues.
        holderRef.element = wmImpl
        if (wmImpl != null) break
        delay(pollDelayMs)
    }
}
