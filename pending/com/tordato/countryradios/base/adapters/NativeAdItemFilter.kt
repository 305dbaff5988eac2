/*
 * Shared predicate, usable as an (AdapterItem) -> Boolean, true only for NativeAdItem instances.
 */
package com.tordato.countryradios.base.adapters

import com.tordato.countryradios.base.adapters.utils.AdapterItem
import com.tordato.countryradios.base.adapters.utils.NativeAdItem

object NativeAdItemFilter : (AdapterItem) -> Boolean {
    override fun invoke(item: AdapterItem): Boolean {
        return item is NativeAdItem
    }
}
