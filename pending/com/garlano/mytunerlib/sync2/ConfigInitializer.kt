/*
 * When invoked, passes the context and autoStart, fixed at true, to ContentRepository.r and calls
 * execute on what it returns.
 */
package com.garlano.mytunerlib.sync2

import android.content.Context
import com.garlano.mytunerlib.persistence.sync.cache.jobs.ContentRepository
import kotlinx.coroutines.CoroutineScope

class ConfigInitializer(val context: Context) : suspend (CoroutineScope) -> Unit {
    val autoStart: Boolean = true

    override suspend fun invoke(scope: CoroutineScope) {
        ContentRepository.r(context, autoStart).execute()
    }
}
