/*
 * Writes a whole list of scan events in one insertAll call on the DAO reached through the holder's
 * third value.
 */
package com.garlano.mytunerlib.data

import androidx.work.impl.model.e
import com.garlano.ituner.media.service2.dependencies.unavailable.ComponentHolder
import com.garlano.mytunerlib.core.database.records.timing.events.ScanEvent
import com.garlano.mytunerlib.scheduler.MediaSessionAdapter

class SaveListCoroutine(
    private val repository: ComponentHolder,
) {
    suspend fun run(tracks: List<ScanEvent>) {
        // Uses the same lookup as the single-event insert, and throws ClassCastException on a held
        // value of another type.
        val adapter = (repository.thirdValue as e).b as MediaSessionAdapter
        adapter.dao.insertAll(tracks)
    }
}
