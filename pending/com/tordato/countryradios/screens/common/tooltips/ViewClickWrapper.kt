/*
 * Wraps a view click handler so that invoke runs the given lambda with the view first and then
 * calls c() on the Balloon.
 */
package com.tordato.countryradios.screens.common.tooltips

import android.view.View

import com.skydoves.balloon.Balloon

class ViewClickWrapper(
    private val lambda: (View) -> Unit,
    private val balloon: Balloon,
    private val eventType: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        lambda.invoke(view)
        balloon.c()
    }
}
