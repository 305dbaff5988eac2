/*
 * Builds a new value on each call, using argument 17 for kind 0 and 18 for any other kind.
 */
package com.garlano.ituner.repositories

/**
 * Any kind other than 0 behaves like kind 1, so only two outputs exist.
 */
class ProviderFactory(@JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> androidx.core.provider.b(17)
        else -> androidx.core.provider.b(18)
    }

    companion object {
        @JvmField
        val SMALL_CACHE = ProviderFactory(0)

        @JvmField
        val LARGE_CACHE = ProviderFactory(1)
    }
}
