/*
 * Requests focus for the wrapped view and, only when focus is granted, calls E.n with the given
 * scope before asking the input method manager to show the soft keyboard implicitly.
 */
package com.garlano.android

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.D
import kotlinx.coroutines.E

class ShowKeyboardOnFocus(private val view: View) {
    suspend fun show(scope: D) {
        val inputMethodManager = view.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager?
        val focused = view.requestFocus()
        if (!focused) return
        E.n(scope)
        inputMethodManager!!.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
