/*
 * Navigation arguments for the filter list: two nullable id strings, required name.
 */
package com.tordato.countryradios.screens.world.filterlist

data class WorldPlayablesFilterListFragmentArgs(
    val argGenreId: String?,
    val argCountryId: String?,
    val argName: String
)
