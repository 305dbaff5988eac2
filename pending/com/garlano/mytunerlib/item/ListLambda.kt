/*
 * Delegates to owner.queryItems with the given items and value.
 */
package com.garlano.mytunerlib.item

internal suspend fun listLambda(
    items: List<*>,
    value: Long,
    owner: ItemRepository
): Any? {
    return owner.queryItems(items, value)
}
