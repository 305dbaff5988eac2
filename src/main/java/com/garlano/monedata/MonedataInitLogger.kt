/*
 * Callback object that takes the readiness flag and writes it to the Timber debug log.
 */
package com.garlano.monedata

import timber.log.Timber

object MonedataInitLogger : (Boolean) -> Unit {
    override fun invoke(isReady: Boolean) {
        Timber.d("Monedata.init() isReady=$isReady")
    }
}
