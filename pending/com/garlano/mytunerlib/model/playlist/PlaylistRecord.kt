/*
 * Holds one playlist entry's metadata as a BaseSession; the key field is transient on the JVM, and
 * title, artist, path and counts may be null.
 */
package com.garlano.mytunerlib.model.playlist

import com.garlano.mytunerlib.sync.data.BaseSession
import kotlin.jvm.Transient

data class PlaylistRecord(
    @Transient
    override val key: String,
    val title: String?,
    val artist: String?,
    val trackNumber: Int?,
    val durationMillis: Long,
    val sizeBytes: Long,
    val favorite: Boolean,
    val path: String?,
    val mimeType: String,
    val playCount: Int?,
) : BaseSession()
