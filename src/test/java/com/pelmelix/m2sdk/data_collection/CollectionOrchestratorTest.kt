/*
 * Starts the SDK through M2SDK.init before each test and stops Koin after it. With the
 * configuration naming "com.pelmelix.radio", startCollecting is expected to return true, store
 * COLLECTION_RUNNING as true and add one SDK_COLLECTION_STARTED count. Without that change it is
 * expected to return false and store the flag as false.
 */
package com.pelmelix.m2sdk.data_collection

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pelmelix.m2sdk.configuration.ConfigurationKey
import com.pelmelix.m2sdk.configuration.M2Configuration
import com.pelmelix.m2sdk.configuration.SdkConfig
import com.pelmelix.m2sdk.configuration.SdkConfigStore
import com.pelmelix.m2sdk.external.M2SDK
import com.pelmelix.m2sdk.logger.monitor_stats.LoggingEvents
import com.pelmelix.m2sdk.logger.monitor_stats.MonitorStatsLogger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollectionOrchestratorTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startSdk() {
        M2SDK.init(app, false)
    }

    @After
    fun stopSdk() {
        // stopKoin clears the global Koin context, so a context left by init does not carry into
        // the next test's init.
        stopKoin()
    }

    @Test
    fun m2PackageStartsCollectingThroughTheSdkModules() = runBlocking {
        SdkConfig.instance!!.configuration = M2Configuration("com.pelmelix.radio", false)
        // The counter can hold counts from earlier tests, so the check is made against this
        // reading rather than against 1.
        val before = MonitorStatsLogger.count(LoggingEvents.SDK_COLLECTION_STARTED)

        assertTrue(CollectionOrchestrator().startCollecting(app))

        assertTrue(SdkConfigStore.getInstance().getBoolean(ConfigurationKey.COLLECTION_RUNNING, false))
        assertEquals(before + 1, MonitorStatsLogger.count(LoggingEvents.SDK_COLLECTION_STARTED))
    }

    @Test
    fun hostAppPackageKeepsCollectionOff() = runBlocking {
        assertFalse(CollectionOrchestrator().startCollecting(app))
        // A default of true makes the test pass only when false is actually stored for the key,
        // not when the key is absent.
        assertFalse(SdkConfigStore.getInstance().getBoolean(ConfigurationKey.COLLECTION_RUNNING, true))
    }
}
