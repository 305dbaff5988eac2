/*
 * Speed-test holders: a manager keeping a Context and a ThroughputConfigUtil, and an API client
 * keeping a NetworkClient.
 */
package com.pelmelix.m2sdk.speed_test

import android.content.Context
import com.pelmelix.m2sdk.network.NetworkClient
import com.pelmelix.m2sdk.speed_test.legacy.ThroughputConfigUtil

class SpeedTestManager(val context: Context, val throughputConfigUtils: ThroughputConfigUtil)

class SpeedTestNDTApiClient(val networkClient: NetworkClient)
