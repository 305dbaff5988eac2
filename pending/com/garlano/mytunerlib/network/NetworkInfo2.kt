/*
 * A BaseRecord for one network reading, with an id that doubles as its record key, a timestamp,
 * type, flags and an optional extra. Two instances are equal only when all five fields match, and
 * hashCode combines the same five fields so equal records hash alike.
 */
package com.garlano.mytunerlib.network

import com.garlano.mytunerlib.model.BaseRecord

class NetworkInfo2(
    @Transient val id: String,
    val timestamp: Long,
    val type: Int,
    val flags: Int,
    val extra: Int?) : BaseRecord() {

    override fun recordKey(): String {
        return id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkInfo2) return false

        if (id != other.id) return false
        if (timestamp != other.timestamp) return false
        if (type != other.type) return false
        if (flags != other.flags) return false
        if (extra != other.extra) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + flags.hashCode()
        // A null extra adds 0, so two records with null extra match here and in equals.
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }

}
