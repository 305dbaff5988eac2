/*
 * Pairs a genre's id and name with its number of stations.
 */
package com.garlano.ituner.repositories.model

data class GenreWithStationsCount(
    val id: Long,
    val name: String,
    val stationsCount: Long,
)
