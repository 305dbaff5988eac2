/*
 * Holds the log tag shared by the player classes, which is MediaPlayerController's simple name.
 */
package com.garlano.ituner.media.player;

public abstract class PlayerConstants {
    public static final String TAG = MediaPlayerController.class.getSimpleName();
}
