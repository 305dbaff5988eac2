/*
 * Reply to registerDevice carrying the device token, which is null when the server sends none.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.gson.annotations.SerializedName

class RegisterDeviceResponse : BaseResponse() {
    @SerializedName("device_token")
    val deviceToken: String? = null
}
