/*
 * Holds one stream URL with its title, subtitle and image URL, all stored as non-null strings.
 */
package com.garlano.coreprovider.cast

data class DataSourceInfo(
    val streamUrl: String,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
)
