package com.garlano.android.fragment

import androidx.lifecycle.y

/**
 * Kind 0 observes the given owner's lifecycle, kind 1 runs the callback after an error,
 * any other kind runs the callback and returns its result.
 */
class FragmentCallbacks(
    private val callback: () -> Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // A null owner is ignored; a value of any other type throws ClassCastException.
                val owner = value as y?
                if (owner != null) {
                    owner.lifecycle?.a(FragmentLifecycleObserver(callback))
                }
                Unit
            }
            1 -> {
                callback()
                // Kinds 0 and 1 always return Unit and drop the callback's result.
                Unit
            }
            else -> callback()
        }
    }
}
