/*
 * Data record of an item list and a SyncStore key. The key is @Transient, so Java serialization
 * skips it, but equals still compares it.
 */
package com.garlano.mytunerlib.model3

import com.garlano.mytunerlib.common.events.tracking.base.FacebookEventBase
import com.garlano.mytunerlib.sync2.SyncStore

internal data class TrackedList(val items: ArrayList<*>, @Transient val key: SyncStore) :
    FacebookEventBase()
