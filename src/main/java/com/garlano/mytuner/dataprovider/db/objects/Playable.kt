package com.garlano.mytuner.dataprovider.db.objects

/**
 * The media service's name for a playable item (a radio or a podcast episode): the same type as
 * [PlayableItem].
 */
typealias Playable = PlayableItem
