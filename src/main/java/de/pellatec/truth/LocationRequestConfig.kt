package de.pellatec.truth

/** Location-request configuration values. */
internal class LocationRequestConfig(
    val intervalMillis: Long,
    val minDisplacement: Float,
    val priority: Int,
    val maxAgeMillis: Long,
    val statusCode: Int?,
    val timeoutMillis: Long?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationRequestConfig) return false
        if (intervalMillis != other.intervalMillis) return false
        // Comparing with compareTo treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which
        // matches Float.hashCode.
        if (minDisplacement.compareTo(other.minDisplacement) != 0) return false
        if (priority != other.priority) return false
        if (maxAgeMillis != other.maxAgeMillis) return false
        if (statusCode != other.statusCode) return false
        if (timeoutMillis != other.timeoutMillis) return false
        return true
    }

    /**
     * Hashes the same fields that equals compares. Changing one method requires changing the
     * other.
     */
    override fun hashCode(): Int {
        var result = intervalMillis.hashCode()
        result = result * 31 + minDisplacement.hashCode()
        result = result * 31 + priority
        result = result * 31 + maxAgeMillis.hashCode()
        // an always-zero long component of the hash
        result = result * 31 + 0L.hashCode()
        result = result * 31 + (statusCode?.hashCode() ?: 0)
        result = result * 31 + (timeoutMillis?.hashCode() ?: 0)
        return result
    }
}
