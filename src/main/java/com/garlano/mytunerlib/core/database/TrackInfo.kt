/*
 * Describes a track's bitrate, channels, size, duration and optional year, artist and album as an
 * ItemSource whose tag is the shared TYPE companion.
 */
package com.garlano.mytunerlib.core.database

import com.garlano.mytunerlib.data.ItemSource
import com.garlano.mytunerlib.model.tag.Tag

data class TrackInfo(
    val bitrate: Int,
    val channels: Int,
    val sizeBytes: Long,
    val durationMs: Long,
    val year: Int?,
    val artist: String?,
    val album: String?
) : ItemSource() {
    companion object TYPE : Tag()

    override fun getTag(): Tag = TYPE

    override fun getTimestamp(): Long = bitrate.toLong()
}
