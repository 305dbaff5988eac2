/*
 * Adapter item wrapping one native ad view; toString labels it NativeAd.
 */
package com.tordato.countryradios.base.adapters.utils

import com.garlano.ituner.ad.natives.NativeAdView2

data class NativeAdItem(val nativeAd: NativeAdView2) : AdapterItem {
    override fun toString(): String = "NativeAd(nativeAd=$nativeAd)"
}
