package de.pellatec.truth

/** A location reading stored as a settings model. */
internal data class GeoHashLocation(
    val latitude: Double,
    val longitude: Double,
    val timeoutSeconds: Int,
    val maxAgeSeconds: Int,
    val countryCode: String?,
    val regionCode: String,
) : ConfigMarker
