package com.garlano.ituner.media.service2.session.mapping

/**
 * Holds the session key, title, subtitle and artwork URL shown for a playable item.
 */
data class MediaServiceDisplayPlayable(
    val mediaId: SessionKey,
    val title: String,
    val subtitle: String,
    val artworkUrl: String
)
