/*
 * SyncSettings holds four settings values with value equality: equals compares all four fields,
 * checking enabled first, and hashCode combines every field, so equal instances hash alike.
 */
package com.garlano.mytunerlib.model.sort

import com.facebook.appevents.j

class SyncSettings(val retryCount: Int, val ttlMillis: Long, val endpoint: String?, val enabled: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is SyncSettings)
            return false
        if (enabled != other.enabled)
            return false
        if (retryCount != other.retryCount)
            return false
        if (endpoint != other.endpoint)
            return false
        if (ttlMillis != other.ttlMillis)
            return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from enabled as 1 or 0 times 31 before retryCount is mixed in; a null endpoint
        // adds 0 on the next line.
        val result = j.q(retryCount, (if (enabled) 1 else 0) * 31)
        return ttlMillis.hashCode() + ((result + (endpoint?.hashCode() ?: 0)) * 31)
    }
}
