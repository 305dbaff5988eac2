/*
 * Launches each startup and sync routine as its own coroutine on the given scope. They run
 * concurrently, and the function returns at once without waiting for any of them.
 */
package com.garlano.mytunerlib.injection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("unused")
internal fun RadioRepository.SessionStarter(scope: CoroutineScope) {
    scope.launch { StartupContinuation() }
    scope.launch { SettingsFetcher() }
    scope.launch { UserProfileLoader() }
    scope.launch { OfflineStateSync() }
    scope.launch { EqualizerSync() }
    scope.launch { AlbumSync() }
    scope.launch { ChartSync() }
    scope.launch { RadioSync() }
    scope.launch { PodcastSync() }
    scope.launch { ConfigSyncContinuation() }
    scope.launch { StatsSyncContinuation() }
}
