package com.garlano.mytunerlib.cache

import android.content.Context
import androidx.work.impl.model.s
import com.google.android.gms.location.LocationServices
import com.google.firebase.messaging.m

/**
 * Each invocation resolves its target by reflection, so every cast below throws if holder's fields
 * have other types.
 */
internal class ReflectiveCall(
    private val holder: m,
    private val kind: Int,
) : () -> Any? {

    // Kind 0 calls a LocationServices factory by its lazily resolved name; any other kind loads a class by name.
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The static method is invoked with a null receiver and holder's context as its
                // only argument.
                val methodName = ((holder.d_3 as s).i as Lazy<*>).value as String
                LocationServices::class.java
                    .getDeclaredMethod(methodName, Context::class.java)
                    .invoke(null, holder.c_3 as Context)
            }

            else -> {
                Class.forName(((holder.d_3 as s).n as Lazy<*>).value as String)
            }
        }
    }
}
