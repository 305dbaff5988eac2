/*
 * Immutable id and name plus a stations count; equality compares all three fields.
 */
package com.tordato.countryradios.screens.common.adapters.simple

data class SimpleItemWithCount(
    val id: Long,
    val name: String,
    val stationsCount: Long
)
