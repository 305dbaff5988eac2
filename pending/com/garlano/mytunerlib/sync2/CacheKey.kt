/*
 * Pairs a string key with a list, giving value equality over both; the list compares element by
 * element, so changing its contents after use as a map key changes its hash.
 */
package com.garlano.mytunerlib.sync2

import com.facebook.internal.y

class CacheKey(val key: String, val items: ArrayList<*>) : y() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false
        if (key != other.key) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }
}
