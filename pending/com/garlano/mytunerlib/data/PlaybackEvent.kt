/*
 * PlaybackEvent is an ItemSource value with equality over all thirteen properties: equals compares
 * each one and hashCode folds each one into a running result. getTag returns the shared KIND
 * instance from the companion, so every event reports the same tag object. The secondary
 * constructor lets callers leave out timestamp and endTimeString: it fixes the first and derives
 * the second from durationMillis.
 */
package com.garlano.mytunerlib.data

import androidx.versionedparcelable.a_2
import com.garlano.mytunerlib.flags.BooleanFlag
import com.garlano.mytunerlib.core.flags.settings.CitySettings
import com.garlano.mytunerlib.timing.FlaggedTimeRange
import com.garlano.mytunerlib.core.flags.settings.timing.artist.ArtistInfo
import com.garlano.mytunerlib.model.tag.Tag
import com.garlano.mytunerlib.model.sort.SyncSettings
import com.garlano.mytunerlib.location.store.entry.SettingsEntry
import com.garlano.mytunerlib.model.StringPair
import com.garlano.mytunerlib.config.model.ConfigSnapshot
import com.garlano.mytunerlib.heartbeat.AwardSettings
import com.facebook.appevents.p_2
import org.greenrobot.eventbus.h

class PlaybackEvent(
    override val timestamp: Long,
    val durationMillis: Long,
    val endTimeString: String,
    val streamTitle: StringPair,
    val musicId: BooleanFlag,
    val smartLink: SyncSettings,
    val lastFmLink: CitySettings,
    val location: SettingsSnapshot,
    val station: ArtistInfo,
    val radio: ConfigSnapshot,
    val track: FlaggedTimeRange,
    val country: AwardSettings,
    val artistsInfo: SettingsEntry?,
) : ItemSource() {

    companion object {
        /**
         * Created once and returned by getTag, so the tags of all PlaybackEvent instances are the
         * same object.
         */
        val KIND = RecentTag()
    }

    /**
     * Passes 1156 as timestamp and a_2.l(durationMillis) as endTimeString, so two events built
     * here from equal arguments compare equal.
     */
    constructor(
        durationMillis: Long,
        streamTitle: StringPair,
        musicId: BooleanFlag,
        smartLink: SyncSettings,
        lastFmLink: CitySettings,
        location: SettingsSnapshot,
        station: ArtistInfo,
        radio: ConfigSnapshot,
        track: FlaggedTimeRange,
        country: AwardSettings,
        artistsInfo: SettingsEntry?,
    ) : this(
        1156L,
        durationMillis,
        a_2.l(durationMillis),
        streamTitle,
        musicId,
        smartLink,
        lastFmLink,
        location,
        station,
        radio,
        track,
        country,
        artistsInfo
    )

    override fun getTag(): Tag {
        return KIND
    }

    /**
     * Checks identity first, then each property in declaration order, and returns false at the
     * first mismatch; a property added here must also be folded into hashCode, or equal events
     * could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybackEvent) return false

        if (timestamp != other.timestamp) return false
        if (durationMillis != other.durationMillis) return false
        if (endTimeString != other.endTimeString) return false
        if (streamTitle != other.streamTitle) return false
        if (musicId != other.musicId) return false
        if (smartLink != other.smartLink) return false
        if (lastFmLink != other.lastFmLink) return false
        if (location != other.location) return false
        if (station != other.station) return false
        if (radio != other.radio) return false
        if (track != other.track) return false
        if (country != other.country) return false
        if (artistsInfo != other.artistsInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds the result from timestamp, durationMillis and endTimeString; each later step adds
        // one property's hash and multiplies by 31, so changing the order changes the value.
        var result = h.n(p_2.v(timestamp.hashCode() * 31, durationMillis), endTimeString)
        result = (streamTitle.hashCode() + result) * 31
        result = (musicId.hashCode() + result) * 31
        result = (smartLink.hashCode() + result) * 31
        result = (lastFmLink.hashCode() + result) * 31
        result = (location.hashCode() + result) * 31
        result = (station.hashCode() + result) * 31
        result = (radio.hashCode() + result) * 31
        result = (track.hashCode() + result) * 31
        result = (country.hashCode() + result) * 31
        // The last property is added without a trailing multiply, and a null artistsInfo
        // contributes 0.
        return result + (artistsInfo?.hashCode() ?: 0)
    }
}
