/*
 * Wraps the throwable of an operation that failed, as a ResultState outcome.
 */
package com.tordato.countryradios.base.viewmodel

data class Failed(val throwable: Throwable) : ResultState
