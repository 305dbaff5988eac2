/*
 * Suspending Context extension that passes the context and the negation of e.D(this) to e.c.B.
 */
package com.garlano.mytunerlib

import android.content.Context
import com.google.firebase.heartbeatinfo.e

suspend fun Context.connectionCheck() =
    e.c.B(this, !e.D(this@connectionCheck))
