/*
 * Passes the result of TaskUtils.autoStartPendingIntent, for the owner's context and this index,
 * to persistence.store and returns what store returns.
 */
package com.garlano.mytunerlib.items.fetch

import com.tordato.countryradios.screens.regions.detail.TaskUtils

class LoadItemCoroutine(
    private val owner: LocationRepository2,
    private val index: Int,
) {
    suspend fun run(): Any? {
        val persistence = owner.persistence
        val context = owner.context

        return persistence.store(TaskUtils.autoStartPendingIntent(context, index))
    }
}
