/*
 * Data record of eighteen app, device, locale and network fields, extending y. The generated
 * equals, hashCode and copy cover every field, startTime and endTime included.
 */
package com.garlano.mytunerlib.model.request.payload

import com.facebook.internal.y

internal data class RequestConfig(
    val applicationId: String,
    val packageName: String,
    val versionName: String,
    val versionCode: Int,
    val deviceModel: String,
    val osVersion: Int,
    val startTime: Long,
    val endTime: Long,
    val country: String,
    val optedIn: Boolean,
    val enabled: Boolean,
    val language: String,
    val region: String,
    val timezone: String,
    val network: String,
    val brand: String,
    val manufacturer: String,
    val buildId: String
) : y()
