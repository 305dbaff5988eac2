/*
 * Immutable Event record for a stream identified by a URL, with its timestamps, artwork, favourite
 * flag, loader and payload.
 */
package com.garlano.mytunerlib.playback.item

import androidx.versionedparcelable.a
import com.garlano.mytunerlib.data.entity.meta.EntityMeta
import com.garlano.mytunerlib.device.EventPayload
import com.garlano.mytunerlib.device.EventSerializer
import com.garlano.mytunerlib.device.PriorityBase
import com.garlano.mytunerlib.model.event.Event

data class LocalStreamItem(
    override val id: Long,
    val url: String,
    override val title: String,
    val createdAt: Long,
    override val lastPlayed: Long,
    val artwork: String,
    val isFavourite: Boolean,
    override val loader: PriorityBase,
    val metadata: EventPayload
) : Event() {

    /**
     * type and factory both resolve to the same shared companion FACTORY.
     */
    override val type: EntityMeta get() = FACTORY
    override val factory: EventSerializer get() = FACTORY

    /**
     * Builds an item that is not yet stored: id is 0, isFavourite is false, and artwork comes from
     * a.l(createdAt), so two items with equal createdAt get equal artwork.
     */
    constructor(url: String, title: String,
                createdAt: Long, lastPlayed: Long,
                loader: PriorityBase, metadata: EventPayload
               ) : this(
                id = 0,
                url = url, title = title, createdAt = createdAt,
                lastPlayed = lastPlayed,
                artwork = a.l(createdAt), isFavourite = false,
                loader = loader, metadata = metadata)

    /**
     * timestamp is not a constructor property, so it always follows createdAt, including in copies
     * made with copy(createdAt = ...).
     */
    override val timestamp: Long get() = createdAt

    companion object {
        @JvmField
        val FACTORY = LocalStreamItemMeta()
    }
}
