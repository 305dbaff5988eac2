/*
 * Holds one reading from a device: Android and SDK versions, installation and partner identifiers,
 * a time string, an optional location with accuracies, and optional cell and network-registration
 * details.
 */
package com.quabebex.client.models

import kotlinx.serialization.Serializable

@Serializable
internal data class SensorData(
    val PartnerId: String?,
    val AndroidVersion: String,
    val AndroidApiVersion: Int,
    val SdkVersion: String,
    val InstallationId: String,
    val SensorTime: String,
    val Latitude: Double?,
    val Longitude: Double?,
    val HorizontalAccuracy: Float?,
    val Altitude: Double?,
    val VerticalAccuracy: Float?,
    val NetworkOverride: String?,
    val CellInfos: List<CustomCellInfo>?,
    val NetworkRegistrationInfo: NetworkRegistrationData?
)
