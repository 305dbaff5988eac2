/*
 * Inserts one scan event through the DAO reached via the holder's third value and returns the Long
 * that the DAO's insert gives back.
 */
package com.garlano.mytunerlib.data

import androidx.work.impl.model.e
import com.garlano.ituner.media.service2.dependencies.unavailable.ComponentHolder
import com.garlano.mytunerlib.core.database.records.timing.events.ScanEvent
import com.garlano.mytunerlib.scheduler.MediaSessionAdapter

class InsertTrackCoroutine(
    private val repository: ComponentHolder,
) {
    suspend fun run(item: ScanEvent): Long {
        // Either cast throws ClassCastException when the held value has another type.
        val adapter = (repository.thirdValue as e).b as MediaSessionAdapter
        return adapter.dao.insert(item)
    }
}
