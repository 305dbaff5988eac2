/*
 * Each call emits one null into the held collector and suspends until emit returns.
 */
package com.garlano.mytunerlib.store

import androidx.datastore.core.x

internal class DataStoreEmitContinuation(
    private val collector: x
) {
    suspend operator fun invoke() = collector.emit(null)
}
