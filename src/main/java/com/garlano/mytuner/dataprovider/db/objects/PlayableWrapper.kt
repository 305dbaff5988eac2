package com.garlano.mytuner.dataprovider.db.objects

import java.util.Date

/**
 * Playback record of the item being played: pinned once it prepared, when it was last played and
 * whether its stream delivered metadata.
 */
class PlayableWrapper {
    var isPinned: Boolean = false
    var lastPlayed: Date? = null
    var hasMetadata: Boolean = false
}
