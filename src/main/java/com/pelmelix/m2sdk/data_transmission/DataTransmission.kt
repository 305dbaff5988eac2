package com.pelmelix.m2sdk.data_transmission

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pelmelix.m2sdk.logger.M2SDKLogger

/** Sends the collected data (TestingModule); nothing triggers a transmission in this build. */
class DataTransmitter

class TransmissionSDKReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        M2SDKLogger.logThread("TransmissionSDKReceiver", "onReceive ${intent.action}")
    }
}
