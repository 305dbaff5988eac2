/*
 * Delegates straight to the owner's refresh and adds no logic.
 */
package com.garlano.mytunerlib.items.fetch

class SyncCoroutine(private val owner: LocationRepository2) {
    suspend fun run() {
        owner.refresh()
    }
}
