/*
 * Timing for the consent popup; the default has no delay and a repeat of 10080 minutes, which is 7
 * × 24 × 60, one week.
 */
package com.tordato.countryradios.remoteconfig.cmppopup;

public final class ConsentPopupConfig {
    public static final ConsentPopupConfig defaultConfig = new ConsentPopupConfig(0, 10080);
    public final long delayMillis;
    public final int repeatMinutes;

    public ConsentPopupConfig(long delayMillis, int repeatMinutes) {
        this.delayMillis = delayMillis;
        this.repeatMinutes = repeatMinutes;
    }
}
