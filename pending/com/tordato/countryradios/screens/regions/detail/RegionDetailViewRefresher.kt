/*
 * Function object holding a View: actions 0 and 1 both call p() on c.o(view), and any other action
 * invalidates the view.
 */
package com.tordato.countryradios.screens.regions.detail

import android.view.View

class RegionDetailViewRefresher(val view: View, val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> com.facebook.appevents.cloudbridge.c.o(view).p()
            1 -> com.facebook.appevents.cloudbridge.c.o(view).p()
            else -> view.invalidate()
        }
    }
}
