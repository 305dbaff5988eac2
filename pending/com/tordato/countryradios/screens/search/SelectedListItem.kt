/*
 * Marks a Station2 as a SearchListItem; equality and hashing follow the wrapped station.
 */
package com.tordato.countryradios.screens.search

import com.garlano.mytuner.dataprovider.db.objects.Station2

data class SelectedListItem(val item: Station2) : SearchListItem
