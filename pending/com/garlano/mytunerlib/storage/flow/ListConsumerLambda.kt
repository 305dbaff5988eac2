/*
 * Hands the given list directly to the ItemMapper held in f_3.
 */
package com.garlano.mytunerlib.storage.flow

import com.garlano.mytunerlib.items.fetch.ItemMapper
import com.google.firebase.crashlytics.internal.persistence.b

internal fun b.listConsumerLambda(items: List<Any?>) {
    (this . f_3 as ItemMapper) . invoke ( items )
}
