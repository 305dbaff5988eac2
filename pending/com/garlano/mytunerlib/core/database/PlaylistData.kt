/*
 * Holds one playlist's id, position, tracks, timestamps and title as an ItemSource.
 */
package com.garlano.mytunerlib.core.database

import com.garlano.mytunerlib.data.ItemSource
import com.garlano.mytunerlib.model.tag.Tag

data class PlaylistData(
    val playlistId: Long,
    val position: Int,
    val tracks: List<TrackInfoHolder>,
    val addedAt: Long,
    val updatedAt: Long,
    val title: String,
) : ItemSource() {
    /**
     * One Tag instance shared by every PlaylistData, returned by getTag.
     */
    companion object typeDescriptor : Tag()

    override fun getTag(): Tag = typeDescriptor

    override fun getTimestamp(): Long = playlistId
}
