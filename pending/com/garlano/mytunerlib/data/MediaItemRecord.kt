/*
 * Immutable media item record that acts as an ItemSource and reports a tag shared by every
 * instance.
 */
package com.garlano.mytunerlib.data

import com.garlano.mytunerlib.model.tag.Tag

data class MediaItemRecord(override val id: Long,
                           val timestamp: Long,
                           val duration: Long,
                           val rating: Double,
                           val score: Double,
                           val title: String,
                           val subtitle: Double?,
                           val bitrate: Float?,
                           val popularity: Float?,
                           val position: Float?,
                           val year: Float?,
                           val isLocal: Boolean,
                           val url: String,
) : ItemSource() {

    /**
     * Each record returns the same companion object, so the tags of any two records are the same
     * reference.
     */
    override val tag: Tag = TYPE

    companion object {
        /**
         * Built once, when the companion is first initialized, not once per record.
         */
        val TYPE = FavoriteTag()
    }
}
