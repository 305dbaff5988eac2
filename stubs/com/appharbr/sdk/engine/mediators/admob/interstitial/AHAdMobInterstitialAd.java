// Stand-in (AppHarbr public API): the handle the app creates per AdMob interstitial and hands back
// to AppHarbr.getInterstitialResult / removeInterstitial.
package com.appharbr.sdk.engine.mediators.admob.interstitial;

public final class AHAdMobInterstitialAd {
}
