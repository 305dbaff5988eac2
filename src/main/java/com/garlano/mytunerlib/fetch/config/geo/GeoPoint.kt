/*
 * Immutable latitude and longitude pair with a timestamp, compared by value.
 */
package com.garlano.mytunerlib.fetch.config.geo

data class GeoPoint(val latitude: Double, val longitude: Double, val timestamp: Long)
