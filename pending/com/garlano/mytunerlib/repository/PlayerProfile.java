/*
 * Fixed profiles built on a_2: LOW_QUALITY, STANDARD and HIGH_QUALITY take first values 0, 1 and
 * 2, and all take 5 as second.
 */
package com.garlano.mytunerlib.repository;

public final class PlayerProfile extends androidx.media3.decoder.a_2 {
    public static final PlayerProfile HIGH_QUALITY = new PlayerProfile(2, 5);
    public static final PlayerProfile LOW_QUALITY = new PlayerProfile(0, 5);
    public static final PlayerProfile STANDARD = new PlayerProfile(1, 5);

    public PlayerProfile(int first, int second) {
        super(first, second);
    }
}
