/*
 * Holds one network registration record as strings and a service list, serializable with
 * kotlinx.serialization.
 */
package com.quabebex.client.models

import kotlinx.serialization.Serializable

/**
 * Only dataSpecificInfo is nullable; every other field is required.
 */
@Serializable
data class NetworkRegistrationData(
    val domain: String,
    val transportType: String,
    val accessNetworkTechnology: String,
    val availableServices: List<String>,
    val dataSpecificInfo: DataSpecificRegistrationInfo?,
    val nrState: String
)
