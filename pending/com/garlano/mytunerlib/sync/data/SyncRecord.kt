/*
 * A BaseRecord for one synced entry, keyed by key, with a timestamp, name and type always present
 * and six nullable fields. equals checks all ten fields, and hashCode folds the same ten together,
 * so records equal here also hash the same.
 */
package com.garlano.mytunerlib.sync.data

import com.garlano.mytunerlib.model.BaseRecord

class SyncRecord(
    @Transient val key: String,
    val timestamp: Long,
    val name: String,
    val count: Long?,
    val first: Int?,
    val second: Int?,
    val label: String?,
    val value: String?,
    val type: Int,
    val extra: Int?) : BaseRecord() {

    override fun recordKey(): String {
        return key
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyncRecord) return false

        if (key != other.key) return false
        if (timestamp != other.timestamp) return false
        if (name != other.name) return false
        if (count != other.count) return false
        if (this.first != other.first) return false
        if (second != other.second) return false
        if (label != other.label) return false
        if (this.value != other.value) return false
        if (type != other.type) return false
        if (extra != other.extra) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, a null field adding 0; Int
        // overflow wraps silently, so the result may be negative.
        var result = key.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + (first?.hashCode() ?: 0)
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }

}
