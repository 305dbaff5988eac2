/*
 * Immutable playlist record that acts as an ItemSource, carries its tracks in a list, and reports
 * one tag object shared by every instance.
 */
package com.garlano.mytunerlib.data

import com.garlano.mytunerlib.model.tag.Tag
import java.util.ArrayList

data class PlaylistRecord(override val id: Long,
                          val tracks: ArrayList<Any?>,
                          val genre: String,
                          val etag: String,
                          val link: String,
                          val year: Int,
                          val owner: String,
                          val trackCount: Int,
                          val createdAt: Long,
                          val updatedAt: Long,
                          val sourceId: String,
                          val isPublic: Boolean,
                          val isSynced: Boolean,
                          val imageUrl: String,
                          val description: String,
                          val title: String,
                          val album: String,
                          val artist: String,
) : ItemSource() {

    /**
     * All playlist records return this single companion object.
     */
    override val tag: Tag = TYPE

    companion object {
        val TYPE = PlaylistTag()
    }
}
