/*
 * Wraps one possibly null record in a one-element list and hands it to the persistence item
 * mapper.
 */
package com.garlano.mytunerlib.items.fetch

import com.garlano.mytunerlib.data.MediaItemRecord

class ForwardItemCoroutine(private val owner: LocationRepository2) {
    suspend fun run(result: MediaItemRecord?) {
        val mapper = owner.persistence.itemMapper

        mapper(listOf<MediaItemRecord?>(result))
    }
}
