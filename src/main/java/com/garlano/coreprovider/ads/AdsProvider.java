/*
 * Holds one shared static value, built once from BackgroundThreadProvider.INSTANCE when the class
 * loads.
 */
package com.garlano.coreprovider.ads;

import kotlin.l;

public abstract class AdsProvider {
    public static final l adsProvider = new l(BackgroundThreadProvider.INSTANCE);
}
