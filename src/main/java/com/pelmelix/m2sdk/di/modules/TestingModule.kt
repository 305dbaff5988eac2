/*
 * Registers the testing components. The data transmitter, setup manager and business manager each
 * get one shared instance. The two test business types are factories that build a new object on
 * every request.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.business.BusinessManager
import com.pelmelix.m2sdk.core.setup.SetupManager
import com.pelmelix.m2sdk.data_transmission.DataTransmitter
import com.pelmelix.m2sdk.testing.business.TestBusinessHelper
import com.pelmelix.m2sdk.testing.business.TestBusinessManager
import org.koin.dsl.module

val TestingModule = module {
    single<DataTransmitter> { DataTransmissionProvider.invoke(this, it) }
    single<SetupManager> { SetupProvider.invoke(this, it) }
    single<BusinessManager> { BusinessProvider.invoke(this, it) }
    factory<TestBusinessManager> { TestBusinessProvider.invoke(this, it) }
    factory<TestBusinessHelper> { TestBusinessHelperProvider.invoke(this, it) }
}
