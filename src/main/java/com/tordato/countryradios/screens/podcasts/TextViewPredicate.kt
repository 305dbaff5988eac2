/*
 * Predicate matching only TextView instances; null and every other type give false.
 */
package com.tordato.countryradios.screens.podcasts

import android.widget.TextView

object TextViewPredicate : Function1<Any?, Boolean> {
    override fun invoke(t: Any?): Boolean {
        return t is TextView
    }
}
