/*
 * Wraps one ExoPlayer reference, set only by the constructor, in a Serializable holder.
 */
package com.welnevo;

import com.google.android.exoplayer2.ExoPlayer;

import java.io.Serializable;

public final class PlayerHolder implements Serializable {
    public final ExoPlayer player;

    public PlayerHolder(ExoPlayer exoPlayer) {
        this.player = exoPlayer;
    }
}
// com.welnevo.PlayerHolder
