package com.garlano.coreprovider.ads

import android.os.HandlerThread

/**
 * Creates and starts the background thread used by the ads code.
 */
object BackgroundThreadProvider : () -> Thread {
    override fun invoke(): Thread {
        val thread: Thread = HandlerThread("backgroundThread")
        // It is started here, so callers always receive a running HandlerThread whose looper can
        // be created.
        thread.start()
        return thread
    }
}
