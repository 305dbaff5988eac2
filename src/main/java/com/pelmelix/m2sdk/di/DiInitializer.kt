/*
 * Fills the given DiConfig with the wrapped context and the default module list, then logs the
 * startup step.
 */
package com.pelmelix.m2sdk.di

import android.content.ContextWrapper
import com.pelmelix.m2sdk.logger.M2SDKLogger

class DiInitializer(
    private val context: ContextWrapper
) : (DiConfig) -> Unit {
    override fun invoke(config: DiConfig) {
        config.context = context
        config.modules = DiDefaults.modules
        M2SDKLogger.logThread("M2SDK_STARTUP", "M2SDKDI \n\tinit()")
    }
}
