/*
 * Supplies settings on demand: kind 0 returns the preference defaults, and any other kind builds a
 * map from fixed integer keys to location request configs read from the owner's settings.
 */
package com.garlano.mytunerlib.items.fetch

import com.garlano.mytunerlib.fetch.config.LocationRequestConfig

class SettingsPairsFactory(private val owner: LocationRepository2, private val kind: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> return owner.preferences.defaults()
            else -> {
                return with(owner.settings) {
                    // All entries share expiration time, max updates and max wait time.
                    val primary = 850022 to LocationRequestConfig(
                        primaryInterval, primaryDistance, primaryPriority, primaryFastestInterval,
                        expirationTime, maxUpdates, maxWaitTime
                    )
                    // The second entry reuses its interval as the fastest interval
                    val secondary = 865 to LocationRequestConfig(
                        secondaryInterval, secondaryDistance, 104, secondaryInterval,
                        expirationTime, maxUpdates, maxWaitTime
                    )
                    // The third entry exists only when tertiaryEnabled is set, so the map holds
                    // two or three entries.
                    val tertiary = if (tertiaryEnabled) {
                        3484371 to LocationRequestConfig(
                            tertiaryInterval, tertiaryDistance, tertiaryPriority, tertiaryFastestInterval,
                            expirationTime, maxUpdates, maxWaitTime
                        )
                    } else null

                    // listOfNotNull drops a missing third pair before toMap; the three keys
                    // differ, so no pair overwrites another.
                    listOfNotNull(primary, secondary, tertiary).toMap()
                }
            }
        }
    }
}
