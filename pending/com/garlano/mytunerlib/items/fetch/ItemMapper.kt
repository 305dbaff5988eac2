/*
 * One function object whose kind picks its job: kind 0 looks up preferences by a numeric id, kind
 * 1 observes flows for a location request config, and any other kind inserts a list into the
 * location store.
 */
package com.garlano.mytunerlib.items.fetch

import com.garlano.mytunerlib.fetch.config.LocationRequestConfig

class ItemMapper(private val owner: LocationRepository2, private val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return owner.preferences.lookup((p1 as Number).toLong())
            }
            1 -> {
                return owner.observe(p1 as LocationRequestConfig)
            }
            else -> {
                val list = p1 as List<*>
                // An empty list skips the insert and returns an empty list.
                return if (list.isNotEmpty()) {
                    owner.locationDb.dao.insert(list)
                } else {
                    emptyList<Any?>()
                }
            }
        }
    }
}
