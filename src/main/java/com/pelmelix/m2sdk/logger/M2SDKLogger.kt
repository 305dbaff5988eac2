package com.pelmelix.m2sdk.logger

import android.util.Log

/**
 * The SDK's log sink: every line goes to logcat under the given tag, with the SDK's own tag in
 * front so its lines can be told apart from the host app's.
 */
class M2SDKLogger private constructor(private val name: String) {

    fun v(tag: String, message: String) {
        Log.v(TAG, "[$name] $tag: $message")
    }

    fun e(tag: String, message: String) {
        Log.e(TAG, "[$name] $tag: $message")
    }

    companion object {
        private const val TAG = "M2SDK"

        @JvmStatic
        @JvmOverloads
        fun getLogger(name: String = "M2SDK"): M2SDKLogger = M2SDKLogger(name)

        /** Logs a startup step together with the thread it ran on. */
        @JvmStatic
        fun logThread(tag: String, message: String) {
            Log.d(TAG, "$tag: $message [thread ${Thread.currentThread().name}]")
        }

        /** As [logThread], for steps that run inside one of the SDK's coroutine scopes. */
        @JvmStatic
        fun logThreadScope(tag: String, message: String) {
            logThread(tag, message)
        }

        @JvmStatic
        fun i(tag: String, message: String, details: String) {
            Log.i(TAG, "$tag: $message\n$details")
        }
    }
}
