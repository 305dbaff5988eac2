/*
 * Bundles one search's uuid with its untyped station and podcast lists.
 */
package com.garlano.mytuner.dataprovider.api

data class GlobalSearchResult(
        val searchUuid: String?,
        val stations: List<*>,
        val podcasts: List<*>)
