/*
 * Acts as a value key that pairs a playback key with a home screen dao. Equality and hash use only
 * these two fields, so any base class state is ignored when it keys maps or sets.
 */
package com.garlano.mytunerlib.stations.key

import com.garlano.mytunerlib.homescreen.HomeScreenBaseDao
import com.garlano.mytunerlib.common.events.tracking.base.FacebookEventBase
import com.garlano.mytunerlib.repository.PlaybackKey

class StationKey(
    val station: PlaybackKey,
    val settings: HomeScreenBaseDao
) : FacebookEventBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StationKey) return false

        if (station != other.station) return false
        if (settings != other.settings) return false

        return true
    }

    override fun hashCode(): Int {
        var result = station.hashCode()
        // Combines the two hashes with the usual 31 multiplier, matching the fields compared in
        // equals.
        result = 31 * result + settings.hashCode()
        return result
    }
}
