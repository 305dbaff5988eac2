package com.garlano.mytunerlib.storage.flow

import com.garlano.mytunerlib.items.fetch.ItemMapper
import com.google.firebase.crashlytics.internal.persistence.b
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Passes a fresh result to the consumer every 291383 ms while the scope is active.
internal suspend fun b.consumerLoop(scope: CoroutineScope) {
    while (scope . isActive) {
        // f_3 is re-read and cast on every pass, so a replacement takes effect next tick.
        val consumer = this . f_3 as ItemMapper
        // The first result is delivered before any delay.
        consumer . invoke ( K0 ( ) )
        delay ( 291383L )
    }
}
