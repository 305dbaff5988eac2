/*
 * Event carrying the tapped Playable and an optional statistics source label.
 */
package com.tordato.countryradios.screens.main

import com.garlano.mytuner.dataprovider.db.objects.Playable

data class ClickedItem(
    val item: Playable,
    val statisticsOpenSource: String?,
) : MainScreenEvent
