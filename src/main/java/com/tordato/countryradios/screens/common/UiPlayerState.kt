/*
 * UI player state: a playing flag and an optional current SessionKey.
 */
package com.tordato.countryradios.screens.common

import com.garlano.ituner.media.service2.session.mapping.SessionKey

data class UiPlayerState(
    val isPlaying: Boolean,
    val currentPlayable: SessionKey?
)
