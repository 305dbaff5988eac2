/*
 * Immutable Event record describing one catalogue item, with required title, artist and album and
 * optional duration, track and disc numbers, genre and artwork.
 */
package com.garlano.mytunerlib.playback

import com.garlano.mytunerlib.data.entity.meta.EntityMeta
import com.garlano.mytunerlib.device.EventSerializer
import com.garlano.mytunerlib.device.PriorityBase
import com.garlano.mytunerlib.model.event.Event

data class ItemFactory(
    override val id: Long,
    override val title: String,
    override val timestamp: Long,
    val artist: String,
    val album: String,
    val duration: Long?,
    val trackNumber: Int?,
    val discNumber: Int?,
    val genre: String?,
    val artwork: String?,
    override val lastPlayed: Long,
    val isFavourite: Boolean,
    override val loader: PriorityBase
) : Event() {

    /**
     * type and factory both return the one companion FACTORY, so every item reports the same
     * shared meta object for both roles.
     */
    override val type: EntityMeta get() = FACTORY
    override val factory: EventSerializer get() = FACTORY

    /**
     * Created once when the class loads, and shared by every instance and by copies made with
     * copy().
     */
    companion object {
        @JvmField
        val FACTORY = ItemFactoryMeta()
    }
}
