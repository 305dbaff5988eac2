/*
 * Immutable record of one volume fade: an id, a start date kept as a string, and the start and end
 * volume levels.
 */
package com.garlano.mytuner.dataprovider.db.objects

data class VolumeFadeEvent (
    val id: Long,
    val startDate: String,
    val startVolume: Float,
    val endVolume: Float,
) {
    /**
     * Replaces the generated text with the prefix "Event", for example Event(id=3, startDate=...,
     * startVolume=0.2, endVolume=1.0).
     */
    override fun toString(): String {
        return "Event(id=$id, startDate=$startDate, startVolume=$startVolume, endVolume=$endVolume)"
    }
}
