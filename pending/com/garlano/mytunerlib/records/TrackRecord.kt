/*
 * TrackRecord is an ItemSource value carrying fifteen properties: a timestamp, text fields such as
 * title, artist and streamUrl, trackNumber, the explicit and available flags, and durationMillis.
 * getTag returns the companion's single TYPE instance for every record. equals and hashCode both
 * run over all fifteen properties in declaration order, so a property added to one must be added
 * to the other to keep equal records hashing alike.
 */
package com.garlano.mytunerlib.records

import com.garlano.mytunerlib.data.ItemSource
import com.garlano.mytunerlib.model.tag.Tag
import com.facebook.appevents.j
import com.facebook.appevents.p_2
import org.greenrobot.eventbus.h

class TrackRecord(
    override val timestamp: Long,
    val title: String,
    val artist: String,
    val album: String,
    val genre: String,
    val label: String,
    val imageUrl: String,
    val streamUrl: String,
    val trackNumber: Int,
    val composer: String,
    val explicit: Boolean,
    val available: Boolean,
    val durationMillis: Long,
    val note: String,
    val extra: String,
) : ItemSource() {

    companion object {
        val TYPE = RecordType()
    }

    override fun getTag(): Tag {
        return TYPE
    }

    /**
     * Identity returns true at once; otherwise each property is compared in order and the first
     * mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is TrackRecord)
            return false
        if (timestamp != other.timestamp)
            return false
        if (title != other.title)
            return false
        if (artist != other.artist)
            return false
        if (album != other.album)
            return false
        if (genre != other.genre)
            return false
        if (label != other.label)
            return false
        if (imageUrl != other.imageUrl)
            return false
        if (streamUrl != other.streamUrl)
            return false
        if (trackNumber != other.trackNumber)
            return false
        if (composer != other.composer)
            return false
        if (explicit != other.explicit)
            return false
        if (available != other.available)
            return false
        if (durationMillis != other.durationMillis)
            return false
        if (note != other.note)
            return false
        if (extra != other.extra)
            return false
        return true
    }

    override fun hashCode(): Int {
        // Nests the seven string properties from title to streamUrl around the timestamp seed,
        // innermost first, so title is folded in before artist.
        var result = h.n(
            h.n(
                h.n(
                    h.n(
                        h.n(
                            h.n(
                                h.n(timestamp.hashCode() * 31, title),
                                artist
                            ),
                            album
                        ),
                        genre
                    ),
                    label
                ),
                imageUrl
            ),
            streamUrl
        )
        result = h.n(j.q(trackNumber, result), composer)
        // Booleans contribute 1 or 0 before the multiply by 31; for example, explicit set to true
        // adds 1 to the running result.
        result = (result + (if (explicit) 1 else 0)) * 31
        result = h.n(p_2.v((result + (if (available) 1 else 0)) * 31, durationMillis), note)

        // extra is added last, without a trailing multiply by 31.
        return extra.hashCode() + result
    }
}
