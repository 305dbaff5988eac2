package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.testing.viewmodel.TestViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/**
 * Module to hold the instances needed for data quality testing
 */
internal val DataQualityModule = module {
    viewModelOf(::TestViewModel)

    // Factory scope means every injection gets a fresh validator rather than a shared one.
    factory {
        DataQualityValidatorFactory.invoke(this, it)
    }
}
