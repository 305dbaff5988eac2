/*
 * Inputs for starting the SDK's Koin container. DiConfig carries the application context and the
 * module list, and DiDefaults supplies that list. One small module in it registers
 * PreferencesFactory and RemoteConfigFactory as singletons, each built from the definition's scope
 * and its parameters.
 */
package com.pelmelix.m2sdk.di

import android.content.Context
import com.pelmelix.m2sdk.di.modules.ApiClientModule
import com.pelmelix.m2sdk.di.modules.CrashModule
import com.pelmelix.m2sdk.di.modules.DataCollectionModule
import com.pelmelix.m2sdk.di.modules.DataQualityModule
import com.pelmelix.m2sdk.di.modules.DatabaseModule
import com.pelmelix.m2sdk.di.modules.MonitorStatsModule
import com.pelmelix.m2sdk.di.modules.NetworkModule
import com.pelmelix.m2sdk.di.modules.PreferencesFactory
import com.pelmelix.m2sdk.di.modules.ReceiverModule
import com.pelmelix.m2sdk.di.modules.RemoteConfigFactory
import com.pelmelix.m2sdk.di.modules.RepositoryModule
import com.pelmelix.m2sdk.di.modules.SharedPreferencesModule
import com.pelmelix.m2sdk.di.modules.SpeedTestModule
import com.pelmelix.m2sdk.di.modules.TestingModule
import org.koin.core.module.Module
import org.koin.dsl.module

/** What the SDK's Koin container starts with (filled by DiInitializer). */
class DiConfig {
    /**
     * lateinit, so reading context before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Empty until it is filled, so a container started from a new DiConfig has no definitions.
     */
    var modules: List<Module> = emptyList()
}

object DiDefaults {
    /** The store and remote config definitions (CoreModule's, which stays out of this build). */
    private val CoreDefinitions = module {
        // Here this is the Koin Scope and it is the ParametersHolder of the first get call; a
        // single is built on first request and then reused.
        single { PreferencesFactory(this, it) }
        single { RemoteConfigFactory(this, it) }
    }

    val modules: List<Module> = listOf(
        SharedPreferencesModule,
        CoreDefinitions,
        DatabaseModule,
        NetworkModule,
        ApiClientModule,
        RepositoryModule,
        DataCollectionModule,
        SpeedTestModule,
        CrashModule,
        MonitorStatsModule,
        ReceiverModule,
        TestingModule,
        DataQualityModule,
    )
}
