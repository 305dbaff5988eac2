/*
 * Successful near-me load, carrying the permission flag and the loaded items.
 */
package com.tordato.countryradios.screens.home.nearme

data class Success(
        val hasPermission: Boolean,
        val data: List<Any>
) : NearMeCallback
