/*
 * Event asking the main screen to select a home tab by key.
 */
package com.tordato.countryradios.screens.main

data class DeeplinkSelectHomeTab(
    val tabKey: String?,
) : MainScreenEvent
