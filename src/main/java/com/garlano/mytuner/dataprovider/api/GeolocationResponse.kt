/*
 * Geolocation reply with coordinates and codes. If the JSON omits them, the coordinates default to
 * 0.0 and the codes to an empty array.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.gson.annotations.SerializedName

class GeolocationResponse : BaseResponse() {
    @SerializedName("country_code")
    private val countryCode: String? = null
    @SerializedName("latitude")
    var latitude: Double = 0.toDouble()
    @SerializedName("longitude")
    var longitude: Double = 0.toDouble()
    @SerializedName("geolocation_codes")
    var geolocationCodes: Array<String> = arrayOf()
}
