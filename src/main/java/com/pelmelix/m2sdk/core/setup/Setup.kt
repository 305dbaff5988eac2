/*
 * Two broadcast receivers whose onReceive only logs the intent's action and the current thread
 * through M2SDKLogger.logThread; SetupManager has no members.
 */
package com.pelmelix.m2sdk.core.setup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pelmelix.m2sdk.logger.M2SDKLogger

class SetupManager

/** Receivers the SDK creates through Koin (ReceiverModule); none is registered in this build. */
class M2SDKOpsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        M2SDKLogger.logThread("M2SDKOpsReceiver", "onReceive ${intent.action}")
    }
}

/**
 * Same as M2SDKOpsReceiver apart from the tag; an intent with no action logs the text null.
 */
class ZombieInitializationSDKReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        M2SDKLogger.logThread("ZombieInitializationSDKReceiver", "onReceive ${intent.action}")
    }
}
