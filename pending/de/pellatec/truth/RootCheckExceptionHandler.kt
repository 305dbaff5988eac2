/*
 * Rethrows an uncaught coroutine exception unless the device looks rooted, the exception is a
 * ReflectiveLoadException, or the owner's filter deems it transient; in those cases the exception
 * is dropped.
 */
package de.pellatec.truth

import android.os.Build
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RootCheckExceptionHandler(private val owner: ScopeHolder) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        val exceptionFilter = owner.exceptionFilter

        // Counts as an emulator when HARDWARE contains goldfish or ranchu, or PRODUCT contains
        // sdk; a null value for either gives false.
        val isEmulator = Build.PRODUCT?.let { prod ->
            Build.HARDWARE?.let { hw ->
                hw.contains("goldfish") || hw.contains("ranchu") || prod.contains("sdk")
            }
        } ?: false

        // If a file check throws, the result is null, which the test below treats as not rooted.
        val isRooted = runCatching {
            // Test keys and the su binary are not checked on emulators
            (!isEmulator && Build.TAGS?.contains("test-keys") == true) ||
                    File("/system/app/Superuser.apk").exists() ||
                    (!isEmulator && File("/system/xbin/su").exists())
        }.getOrNull()

        // For example, on a rooted device every exception is dropped, while on other devices only
        // transient and reflective-load errors are.
        if (isRooted != true && exception !is ReflectiveLoadException &&
            !(exceptionFilter.b as ApiExceptions).isTransient(exception)
        )
            throw exception
    }
}
