/*
 * Response wrapping a list of RadioMetadata entries; the list is null when the JSON omits it.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.gson.annotations.SerializedName

class RadiosMetadataResponse : BaseResponse() {
    @SerializedName("radios_metadata")
    val radiosMetadata: List<RadioMetadata>? = null
}
