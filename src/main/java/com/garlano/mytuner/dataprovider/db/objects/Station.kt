package com.garlano.mytuner.dataprovider.db.objects

/**
 * The media service's and screens' name for a playable item (radio or podcast episode; callers
 * test for [Radio] and [PodcastEpisode]): the same type as [PlayableItem].
 */
typealias Station = PlayableItem
