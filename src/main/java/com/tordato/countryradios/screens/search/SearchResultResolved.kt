/*
 * Holds one finished search: the query, its completion time in epoch milliseconds, an optional
 * uuid, and the resolved stations and podcasts.
 */
package com.tordato.countryradios.screens.search

import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.Radio

data class SearchResultResolved(
    val query: String,
    val timestamp: Long,
    val searchUuid: String?,
    val stations: List<Radio>,
    val podcasts: List<Podcast>
)
