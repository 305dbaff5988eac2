/*
 * An immutable episode event whose equality and hash cover every constructor value, public or
 * private. descriptor and category both return the one shared EpisodeTag, so that object has to
 * serve as a Tag and an EventSerializer at once.
 */
package com.garlano.mytunerlib.media.records

import com.garlano.mytunerlib.device.EventSerializer
import com.garlano.mytunerlib.device.PriorityBase
import com.garlano.mytunerlib.model.event.Event
import com.garlano.mytunerlib.model.tag.Tag

class EpisodeRecord(
    override val id: Long,
    override val title: String,
    override val startMs: Long,
    private val detail: String,
    private val subtitle: String,
    private val artist: String,
    override val endMs: Long,
    private val explicit: Boolean,
    override val extras: PriorityBase,
    private val tag: String?
) : Event() {

    override val descriptor: Tag
        get() = Companion.DESCRIPTOR

    override val category: EventSerializer
        get() = Companion.DESCRIPTOR

    /**
     * Compares all ten fields in declaration order and stops at the first mismatch. The class is
     * final, so the is-check matches only EpisodeRecord instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EpisodeRecord) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (startMs != other.startMs) return false
        if (detail != other.detail) return false
        if (subtitle != other.subtitle) return false
        if (artist != other.artist) return false
        if (endMs != other.endMs) return false
        if (explicit != other.explicit) return false
        if (extras != other.extras) return false
        if (tag != other.tag) return false
        return true
    }

    /**
     * Folds the same ten fields as equals, multiplying by 31 at each step, so equal records hash
     * alike. explicit adds 1 or 0, and a null tag adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + startMs.hashCode()
        result = 31 * result + detail.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + artist.hashCode()
        result = 31 * result + endMs.hashCode()
        result = 31 * result + (if (explicit) 1 else 0)
        result = 31 * result + extras.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    /**
     * Created once when the class loads and shared by every record.
     */
    companion object {
        @JvmField
        val DESCRIPTOR = EpisodeTag()
    }
}
