package com.garlano.mytunerlib.model

/**
 * A simple data class to represent a pair of [String] values.
 *
 * @property first The first string value.
 * @property second The second string value.
 */
data class StringPair(val first: String, val second: String)
