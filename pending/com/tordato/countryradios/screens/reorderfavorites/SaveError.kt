/*
 * ReorderEvent that carries the exception caught while saving the order.
 */
package com.tordato.countryradios.screens.reorderfavorites

data class SaveError(val throwable: Throwable) : ReorderEvent
