/*
 * Holds a key and value string pair whose equality and hash depend on both strings.
 */
package com.garlano.mytunerlib.cache

class NameValuePair(
    val key: String,
    val value: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NameValuePair) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // Multiplying by 31 makes the order matter: hashes 1 and 2 give 33, swapped they give 63.
        result = 31 * result + value.hashCode()
        return result
    }


}
