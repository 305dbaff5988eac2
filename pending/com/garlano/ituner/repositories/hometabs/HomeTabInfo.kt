/*
 * Holds one home tab's display name, its type key and its items.
 */
package com.garlano.ituner.repositories.hometabs

data class HomeTabInfo(
    val name: String,
    val type: String,
    val items: List<HomeTabItem>,
)
