/*
 * Plain mutable holders with no logic, one per kind of catalogue record. Each field starts at
 * zero, null or false, with two exceptions: RadioUpdate.enabled starts at true, and RadioUpdate's
 * three lists start empty.
 */
package com.garlano.mytuner.dataprovider.api

// Holders that ApiClient2.updateData fills from the catalogue response before writing the tables.

internal class City {
    var id: Long = 0
    var name: String? = null
    var stateId: Long = 0
    var countryId: Long = 0
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var enabled: Boolean = false
}

internal class Country {
    var id: Long = 0
    var name: String? = null
    var flagUrl: String? = null
    var code: String? = null
    var showInList: Boolean = false
    var useStates: Boolean = false
    var enabled: Boolean = false
}

internal class Genre {
    var id: Long = 0
    var name: String? = null
    var enabled: Boolean = false
}

internal class State {
    var id: Long = 0
    var name: String? = null
    var countryId: Long = 0
    var enabled: Boolean = false
}

internal class RadioCity {
    var cityId: Long = 0
    /**
     * The frequency is kept as text, not as a number.
     */
    var frequency: String? = null
}

internal class RadioStream {
    var id: Long = 0
    var ord: Int = 0
    var quality: Int = 0
    var url: String? = null
}

internal class RadioUpdate {
    var id: Long = 0
    var name: String? = null
    var ord: Int = 0
    var countryId: Long = 0
    var imageUrl: String? = null
    var hasMetadata: Boolean = false
    var hidden: Boolean = false
    /**
     * This is the only flag here that defaults to true, so a radio whose data never sets it counts
     * as enabled.
     */
    var enabled: Boolean = true
    var ignoreMetadata: Boolean = false
    var regionalSlug: String? = null
    var geolocationCodes: String? = null
    var status: String? = null
    /**
     * The list references are val, so filling a radio means adding to these lists rather than
     * replacing them.
     */
    val cities = ArrayList<RadioCity>()
    /**
     * Genres are held as bare Long ids, while cities and streams hold holder objects.
     */
    val genres = ArrayList<Long>()
    val streams = ArrayList<RadioStream>()
}

internal class GlobalOp {
    var id: Long = 0
    var ord: Int = 0
    var hidden: Boolean = false
}

internal class RadioList {
    var id: Long = 0
    var name: String? = null
    var rank: Int = 0
}

internal class RadioListDetail {
    var radioAppListId: Long = 0
    var radioId: Long = 0
    /**
     * Rank defaults to 0, like every other rank and ord here, so entries that never set it all
     * tie.
     */
    var rank: Int = 0
}
