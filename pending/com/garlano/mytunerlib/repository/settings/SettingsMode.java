/*
 * Fixed modes built on a_2: DEFAULT, STANDARD, MAXIMUM and SEEK take first values 0, 1, 2 and 3,
 * and all take 3 as second.
 */
package com.garlano.mytunerlib.repository.settings;

public final class SettingsMode extends androidx.media3.decoder.a_2 {
    public static final SettingsMode DEFAULT = new SettingsMode(0, 3);
    public static final SettingsMode MAXIMUM = new SettingsMode(2, 3);
    public static final SettingsMode SEEK = new SettingsMode(3, 3);
    public static final SettingsMode STANDARD = new SettingsMode(1, 3);

    public SettingsMode(int first, int second) {
        super(first, second);
    }
}
