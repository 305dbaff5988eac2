/*
 * ChannelRecord is an ItemSource value holding a timestamp, start and end millis, a channel id, a
 * position, a name and a category. getTag returns the single TYPE instance from the companion, so
 * every record carries the same tag object. equals and hashCode both cover all seven properties,
 * so records that match field by field behave as the same key in sets and maps.
 */
package com.garlano.mytunerlib.records

import com.garlano.mytunerlib.data.ItemSource
import com.garlano.mytunerlib.model.tag.Tag
import com.facebook.appevents.j
import com.facebook.appevents.p_2
import org.greenrobot.eventbus.h

class ChannelRecord(
    override val timestamp: Long,
    val startMillis: Long,
    val endMillis: Long,
    val channelId: Int,
    val position: Int,
    val name: String,
    val category: String,
) : ItemSource() {

    companion object {
        val TYPE = ChannelRecordType()
    }

    override fun getTag(): Tag {
        return TYPE
    }

    /**
     * Identity returns true at once; otherwise the properties are compared in declaration order
     * and the first difference returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ChannelRecord)
            return false
        if (timestamp != other.timestamp)
            return false
        if (startMillis != other.startMillis)
            return false
        if (endMillis != other.endMillis)
            return false
        if (channelId != other.channelId)
            return false
        if (position != other.position)
            return false
        if (name != other.name)
            return false
        if (category != other.category)
            return false
        return true
    }

    override fun hashCode(): Int {
        var result = p_2.v(p_2.v(timestamp.hashCode() * 31, startMillis), endMillis)
        result = j.q(channelId, result)
        result = h.n(j.q(position, result), name)
        // category is added last, without a trailing multiply by 31.
        return category.hashCode() + result
    }

}
