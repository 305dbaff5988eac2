/*
 * Collects settings state through a StateHandler, suspending while the flow runs.
 */
package com.garlano.mytunerlib.billing

import androidx.datastore.core.x

internal suspend fun sourceCollector(settings: SettingsStore) {
    val handler = StateHandler(settings, 0)
    settings.state.collect(x(handler, 18))
}
