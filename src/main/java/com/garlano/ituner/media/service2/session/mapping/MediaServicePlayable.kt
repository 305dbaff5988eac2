package com.garlano.ituner.media.service2.session.mapping

import com.garlano.ituner.media.service2.session.TrackInfo

/**
 * Describes a playable item: its session key, display text, artwork, whether it can seek, duration
 * in milliseconds and optional track metadata.
 */
data class MediaServicePlayable(
    val mediaId: SessionKey,
    val title: String,
    val subtitle: String,
    val artworkUrl: String,

    val isSeekable: Boolean,

    val durationMs: Long,
    val metadata: TrackInfo?,
)
