/*
 * Data record of one event batch, extending FacebookEventBase; priority is its only nullable
 * field.
 */
package com.garlano.mytunerlib.model.request

import com.garlano.mytunerlib.common.events.tracking.base.FacebookEventBase

internal data class EventBatch(
    val id: Int,
    val tags: List<*>,
    val count: Int,
    val timestamp: Long,
    val name: String,
    val values: ArrayList<*>,
    val priority: Int?,
    val source: String
) : FacebookEventBase()
