/*
 * Starts a state collector, attaches the settings store to the Application, runs the after-attach
 * hook, and detaches the store in finally.
 */
package com.garlano.mytunerlib.billing

import android.app.Application
import com.garlano.ituner.AppHooks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

suspend fun applicationStarter(
    scope: CoroutineScope,
    settings: SettingsStore
) {
    scope.launch { sourceCollector(settings) }
    // If the context is no Application, this returns with only the collector running.
    val app = runCatching { settings.context.applicationContext as? Application }.getOrNull() ?: return
    // Stays attached to the application until the coroutine is cancelled.
    try {
        settings.attach(app)
        AppHooks.afterAttach()
        awaitCancellation()
    } finally {
        settings.detach(app)
    }
}
