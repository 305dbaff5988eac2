package com.pelmelix.m2sdk.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

internal class KoinStartupAction(
    private val config: DiConfig
) : (KoinApplication) -> Unit {
    /**
     * Runs as the Koin startup block and expects config.context and config.modules to be filled
     * first, as DiInitializer does.
     */
    override fun invoke(app: KoinApplication) {
        val context = config.context
        // Registers the context as Application or plain Context, depending on its type
        app.androidContext(context)

        val modules = config.modules
        // Loads the modules with the application's override setting, timed when INFO logging is on
        app.modules(modules)
    }
}
