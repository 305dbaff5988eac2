/*
 * An immutable offline event record, compared and hashed by all seven constructor fields. A
 * secondary constructor fills in the id, flag and subtitle itself. descriptor and category both
 * return one shared MenuItemModel instance.
 */
package com.garlano.mytunerlib.media.records.offline

import com.garlano.mytunerlib.device.EventSerializer
import com.garlano.mytunerlib.device.PriorityBase
import com.garlano.mytunerlib.model.event.Event
import com.garlano.mytunerlib.model.tag.Tag

class OfflineRecord(
    override val id: Long,
    override val title: String,
    override val startMs: Long,
    override val endMs: Long,
    private val subtitle: String,
    private val flagged: Boolean,
    override val extras: PriorityBase
) : Event() {

    // New record: id 0, not flagged, subtitle derived from endMs.
    constructor(
        title: String,
        startMs: Long,
        endMs: Long,
        extras: PriorityBase
    ) : this(
        id = 0,
        title = title,
        startMs = startMs,
        endMs = endMs,
        subtitle = androidx.versionedparcelable.a_2.l(endMs),
        flagged = false,
        extras = extras
    )

    override val descriptor: Tag
        get() = Companion.DESCRIPTOR

    override val category: EventSerializer
        get() = Companion.DESCRIPTOR

    /**
     * Two records built by the secondary constructor share id 0 and flagged false. They are equal
     * only when title, both times, extras and the computed subtitle all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfflineRecord) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (startMs != other.startMs) return false
        if (endMs != other.endMs) return false
        if (subtitle != other.subtitle) return false
        if (flagged != other.flagged) return false
        if (extras != other.extras) return false
        return true
    }

    /**
     * Uses the same seven fields as equals and multiplies by 31 at each step. A Long field hashes
     * as its high and low 32 bits XORed together, so an id of 0 starts the result at 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + startMs.hashCode()
        result = 31 * result + endMs.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (if (flagged) 1 else 0)
        result = 31 * result + extras.hashCode()
        return result
    }

    companion object {
        @JvmField
        val DESCRIPTOR = MenuItemModel()
    }
}
