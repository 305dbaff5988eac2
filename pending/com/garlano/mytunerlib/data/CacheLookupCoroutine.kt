package com.garlano.mytunerlib.data

import androidx.work.impl.model.e
import com.garlano.ituner.media.service2.dependencies.unavailable.ComponentHolder
import com.garlano.mytunerlib.scheduler.MediaSessionAdapter
import com.garlano.mytunerlib.repository.flow2.dao.DelegatingDao

class CacheLookupCoroutine(
    private val dependencies: ComponentHolder,
) {
    // Looks up the entry for the current time and returns its duration, or null when none matches.
    suspend operator fun invoke(): Long? {
        // Both casts throw ClassCastException if the holder carries other types.
        val dao: DelegatingDao = (dependencies.thirdValue as e).c_3 as MediaSessionAdapter
        val currentTimeMillis = System.currentTimeMillis()
        // No match, or a null entry, yields null rather than an error.
        return (dao.source.findByTime(currentTimeMillis) as TimedEntry?)?.duration
    }
}
