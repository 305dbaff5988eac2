/*
 * Posts each runnable to the main looper's queue, so it runs later even when called from the main
 * thread.
 */
package com.garlano.coreprovider.consent

import android.os.Handler
import android.os.Looper

class MainThreadPoster : (Runnable) -> Unit {
    override fun invoke(runnable: Runnable) {
        Handler(Looper.getMainLooper()).post(runnable)
    }

    companion object {
        val instance = MainThreadPoster()
    }
}
