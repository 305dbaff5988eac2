/*
 * Hands the result of useCase.z() to _multipleRows.j synchronously.
 */
package com.tordato.countryradios.screens.locals

fun LocalsViewModel.updateMultipleRows() {
    _multipleRows.j(useCase.z())
}
