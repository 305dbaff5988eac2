/*
 * Starts one async load per key of the owner's lazy location map, then waits for all of them.
 * awaitAll returns results in key iteration order and throws if any load fails.
 */
package com.garlano.mytunerlib.items.fetch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class LoadAllItemsCoroutine(
    private val scope: CoroutineScope,
    private val owner: LocationRepository2,
) {
    suspend fun run(): List<Any?> {
        val locations = owner.lazyLocations.value.keys
        val jobs = ArrayList<Deferred<*>>(locations.size)

        for (locationId in locations) {
            jobs += scope.async {
                LoadItemCoroutine(owner, locationId).run()
            }
        }

        return jobs.awaitAll()
    }
}
