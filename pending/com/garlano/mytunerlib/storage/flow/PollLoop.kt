package com.garlano.mytunerlib.storage.flow

import androidx.datastore.core.z
import com.google.firebase.crashlytics.internal.persistence.b
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Waits in 1295 ms steps until the scope is cancelled or the check returns true.
internal suspend fun b.pollLoop(scope: CoroutineScope) {
    // Both checks run before any delay, so a cancelled scope or an already-true result returns at
    // once.
    while (scope . isActive && ! ((this . i_3 as z) . invoke ( ) as Boolean)) {
        delay ( 1295L )
    }
}
