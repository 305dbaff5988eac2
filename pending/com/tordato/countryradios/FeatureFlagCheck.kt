/*
 * Function0 whose behavior is picked by an integer. Flag 0 reads the ENABLE_MYTRAFFIC
 * remote-config value and returns it as a Boolean, while flags 1, 2 and any other return Unit.
 * Callers cast the flag 0 result to Boolean.
 */
package com.tordato.countryradios

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

class FeatureFlagCheck(
    private val flag: Int
) : kotlin.jvm.functions.Function0<Any> {

    companion object {

        val DEFAULT_CHECK = FeatureFlagCheck(0)
    }

    override fun invoke(): Any {
        return when (flag) {
            0 -> {
                val checker = getStateChecker()
                val source = checker.source
                // Only a default or remote source counts. A static source, meaning the key has
                // neither an in-app default nor a fetched value, yields false.
                if (source != FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT && source != FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) false else checker.asBoolean()
            }
            1 -> {
            }
            2 -> {
            }
            else -> {}
        }
    }

    private fun getStateChecker(): FirebaseRemoteConfigValue {
        return FirebaseRemoteConfig.getInstance().getValue("ENABLE_MYTRAFFIC")
    }
}
