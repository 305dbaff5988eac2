/*
 * Launches SessionStarter with the new coroutine's own scope, so every session job is its child
 * and clearCaches runs only after all of them complete, normally or not.
 */
package com.garlano.mytunerlib.injection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.launch

@Suppress("unused")
internal fun RadioRepository.SessionLauncher(scope: CoroutineScope): DisposableHandle =
    scope.launch { SessionStarter(this) }.invokeOnCompletion { clearCaches() }
