/*
 * Index picks the app-link query value: 0 is add_favorite == "1", 1 is tab_key, 2 is tab_name, and
 * any other index is tab_position after s.E, or null if absent.
 */
package com.tordato.countryradios.parsers.applinks

import android.net.Uri
import kotlin.text.s

class AppLinkParamGetter(private val uri: Uri, private val index: Int) : () -> Any?{
    override fun invoke(): Any? = when(index) {
        0 -> uri.getQueryParameter("add_favorite") == "1"
        1 -> uri.getQueryParameter("tab_key")
        2 -> uri.getQueryParameter("tab_name")
        else -> uri.getQueryParameter("tab_position")?.let { s.E(it) }
    }
}
