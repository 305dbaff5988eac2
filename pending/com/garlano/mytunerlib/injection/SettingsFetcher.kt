/*
 * Delegates to appSettings.start(), so the session can launch settings startup as one step.
 */
package com.garlano.mytunerlib.injection

@Suppress("unused")
internal suspend fun RadioRepository.SettingsFetcher() {
    appSettings.start()
}
