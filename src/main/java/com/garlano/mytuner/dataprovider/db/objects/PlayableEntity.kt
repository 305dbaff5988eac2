package com.garlano.mytuner.dataprovider.db.objects

/** The playback state's name for the current playable item: the same type as [PlayableItem]. */
typealias PlayableEntity = PlayableItem
