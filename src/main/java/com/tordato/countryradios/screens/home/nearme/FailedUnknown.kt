/*
 * Failed near-me load, carrying the permission flag and the thrown cause.
 */
package com.tordato.countryradios.screens.home.nearme

data class FailedUnknown(
        val hasPermission: Boolean,
        val throwable: Throwable
) : NearMeCallback
