/*
 * Base for the Gson-mapped API responses; it holds the error code and message that every subclass
 * inherits.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.gson.annotations.SerializedName

open class BaseResponse {

    @SerializedName("error_code")
    val errorCode = 0
    @SerializedName("error_message")
    private val errorMessage = ""
}
