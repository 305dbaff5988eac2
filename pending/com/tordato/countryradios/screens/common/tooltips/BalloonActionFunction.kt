/*
 * Adapts a Balloon and a selector number into a no-argument function; invoke runs whichever action
 * fnNo picks.
 */
package com.tordato.countryradios.screens.common.tooltips

import com.skydoves.balloon.Balloon
import com.skydoves.balloon.a_2
import com.skydoves.balloon.j

class BalloonActionFunction(
    private val balloon: Balloon,
    private val fnNo: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (fnNo) {
            0 -> {
                balloon.c()
                Unit
            }
            1 -> a_2(balloon)
            2 -> j.a.f(balloon.b)
            else -> {
                balloon.i = false
                balloon.g_3.dismiss()
                balloon.h_3.dismiss()
                balloon.k.value.removeCallbacks(balloon.l.value)
                Unit
            }
        }
    }
}
