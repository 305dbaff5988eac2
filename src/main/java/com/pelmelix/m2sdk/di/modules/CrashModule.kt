/*
 * Registers the crash collector and crash repository as Koin singletons, built through their
 * factory functions.
 */
package com.pelmelix.m2sdk.di.modules

import org.koin.dsl.module

val CrashModule = module {
    single { CrashCollectorFactory(this, it) }
    single { CrashRepositoryFactory(this, it) }
}
