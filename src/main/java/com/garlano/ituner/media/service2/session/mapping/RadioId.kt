package com.garlano.ituner.media.service2.session.mapping

/**
 * Identifies a radio by id as a session key, matching only the exact string, such as Radio:42.
 */
data class RadioId(val radioId: Long) : SessionKey {
    override fun matches(value: String): Boolean {
        return value == toKey()
    }

    override fun toKey(): String = "Radio:$radioId"
}
