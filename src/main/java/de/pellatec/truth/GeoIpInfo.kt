package de.pellatec.truth

/** Geo/IP details (country, region, city, postal code, VPN status) with a timestamp. */
internal data class GeoIpInfo(
    val country: String?,
    val region: String?,
    val city: String?,
    val postalCode: String?,
    val vpnStatus: Int?,
    val timestamp: Long,
) : ConfigMarker
