/*
 * Zero-argument callback whose behaviour is picked by the case number given at construction, so
 * one class can stand in for several fragment actions.
 */
package com.tordato.countryradios.screens.home.nearme

import kotlin.jvm.internal.Lambda

/** Fragment callbacks: 0 releases the list adapter, 1 asks for location access, others dismiss the snackbar. */
class NearMeAction(private val self: NearMeFragment, private val case: Int) : Lambda<Unit>(0), Function0<Unit> {
    public override fun invoke() {
        when (case) {
            0 -> {
                val adapter = self.adapter
                if (adapter != null) {
                    // The listener is cleared before ads are released, and then the field is
                    // nulled so the fragment keeps no reference to this adapter.
                    adapter.listener = null
                }
                if (adapter != null) {
                    adapter.releaseAds()
                }
                self.adapter = null
            }
            1 -> {
                self.requestLocationAccess()
            }
            else -> {
                val snackbar = self.snackbar
                if (snackbar != null) {
                    snackbar.a(3)
                }
                self.snackbar = null
            }
        }
    }
}
