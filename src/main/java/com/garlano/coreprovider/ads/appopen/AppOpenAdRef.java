/*
 * Empty type for a loader's current ad; code that holds one casts it to AppOpenAdManager.
 */
package com.garlano.coreprovider.ads.appopen;

public interface AppOpenAdRef {
}
