/*
 * Wraps a list of items with value equality based on the items, element by element.
 */
package com.garlano.mytunerlib.items

class ItemList(
    items: ArrayList<Any?>
) {
    /**
     * Holds the passed ArrayList itself, not a copy, so later changes to it show here.
     */
    val items: List<Any?> = items

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemList) return false

        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }
}
