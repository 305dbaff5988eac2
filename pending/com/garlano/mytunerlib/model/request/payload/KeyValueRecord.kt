/*
 * Data record pairing a string key with a string value, extending FacebookEventBase.
 */
package com.garlano.mytunerlib.model.request.payload

import com.garlano.mytunerlib.common.events.tracking.base.FacebookEventBase

internal data class KeyValueRecord(
    val key: String,
    val value: String
) : FacebookEventBase()
