/*
 * Runs LoadAllItemsCoroutine inside coroutineScope, so run returns only after every per-location
 * load finishes.
 */
package com.garlano.mytunerlib.items.fetch

import kotlinx.coroutines.coroutineScope

class RefreshCoroutine(private val owner: LocationRepository2) {
    suspend fun run() {
        coroutineScope {
            LoadAllItemsCoroutine(this, owner).run()
        }
    }
}
