/*
 * Holds one track's metadata, coordinates and level values as a BaseSession, with an overridden
 * key marked transient on the JVM.
 */
package com.garlano.mytunerlib.model2

import com.garlano.mytunerlib.sync.data.BaseSession
import kotlin.jvm.Transient

/**
 * Duration, coordinates, title and the explicit flag are required; all other fields may be null.
 */
data class TrackRecord(
    @Transient
    override val key: String,
    val duration: Long,
    val latitude: Double,
    val longitude: Double,
    val title: String,
    val rating: Double?,
    val peakLevel: Float?,
    val gain: Float?,
    val volume: Float?,
    val peakGain: Float?,
    val artist: String?,
    val trackNumber: Int?,
    val explicit: Boolean,
    val album: String?,
    val year: Long?,
    val genre: String?,
    val discNumber: Long?,
    val composer: String?,
    val lyricist: String?,
    val addedAt: Long?,
    val bitrate: Int?
) : BaseSession()
