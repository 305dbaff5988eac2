/*
 * Each call wraps the given EditText in a ShowKeyboardOnFocus with a null second argument and
 * passes it to E.l.
 */
package com.tordato.countryradios.screens.search

import android.widget.EditText
import com.garlano.android.ShowKeyboardOnFocus
import kotlinx.coroutines.E

class ShowKeyboardAction(private val editText: EditText) {
    suspend operator fun invoke() {
        E.l(ShowKeyboardOnFocus(editText, null))
    }
}
