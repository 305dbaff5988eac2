/*
 * Pairs a Station2 with the time, order and numeric user type of its selection, and prints that
 * type by name.
 */
package com.garlano.mytuner.dataprovider.db.objects.userdata

import com.garlano.mytuner.dataprovider.db.objects.Station2

data class UserSelectedEntity(val selectable: Station2, val timestamp: Long,
                              val order: Int,
                              val userType: Int) {
    /**
     * Type 2 maps to "RECENT" and 1 to "FAVORITE"; any other value gives the four-letter text
     * "null", never a null reference.
     */
    fun getUserTypeName() =
        when (userType) {
            2 -> "RECENT"
            1 -> "FAVORITE"
            else -> "null"
        }

    /**
     * Prints the type through getUserTypeName, so userType=1 shows as userType=FAVORITE and 7 as
     * userType=null.
     */
    override fun toString(): String {
        return "UserSelectedEntity(selectable=$selectable, " +
            "timestamp=$timestamp, order=$order, " +
            "userType=${getUserTypeName()})"
    }
}
