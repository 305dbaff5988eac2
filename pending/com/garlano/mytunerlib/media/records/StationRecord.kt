/*
 * An immutable station event with value equality over all eight constructor fields, including the
 * private kind, subtitle and enabled. descriptor and category both return the single shared
 * StationTag.
 */
package com.garlano.mytunerlib.media.records

import com.garlano.mytunerlib.device.EventSerializer
import com.garlano.mytunerlib.device.PriorityBase
import com.garlano.mytunerlib.model.event.Event
import com.garlano.mytunerlib.model.tag.Tag

class StationRecord(
    override val id: Long,
    private val kind: Int,
    override val title: String,
    override val startMs: Long,
    override val endMs: Long,
    private val subtitle: String,
    private val enabled: Boolean,
    override val extras: PriorityBase
) : Event()
{
    override val descriptor: Tag
        get() = Companion.DESCRIPTOR

    override val category: EventSerializer
        get() = Companion.DESCRIPTOR

    /**
     * The field order here matches hashCode. A change to either field list must be mirrored in the
     * other, or equal records will stop hashing alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StationRecord) return false
        
        if (id != other.id) return false
        if (kind != other.kind) return false
        if (title != other.title) return false
        if (startMs != other.startMs) return false
        if (endMs != other.endMs) return false
        if (subtitle != other.subtitle) return false
        if (enabled != other.enabled) return false
        if (extras != other.extras) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // kind is an Int and is added as it is: with id 2 and kind 3, result becomes 31*2+3 = 65
        // before title is folded in.
        result = 31 * result + kind
        result = 31 * result + title.hashCode()
        result = 31 * result + startMs.hashCode()
        result = 31 * result + endMs.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (if (enabled) 1 else 0)
        result = 31 * result + extras.hashCode()
        return result
    }

    companion object {
        @JvmField
        val DESCRIPTOR = StationTag()
    }
}
