/*
 * Suspending Context extension that forwards the context, tag, event list and callback to c.c.v,
 * with null in the fourth argument position.
 */
package com.garlano.mytunerlib

import android.content.Context
import androidx.core.view.i
import com.garlano.mytunerlib.model.event.Event
import io.valnetra.c

suspend fun Context.loadList(tag: Int,
                             items: List<Event>,
                             onResult: i) =
    c.c.v(this@loadList,
        tag, items, null, onResult)
