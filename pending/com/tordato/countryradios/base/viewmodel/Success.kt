/*
 * Carries an untyped data payload as the successful ResultState outcome.
 */
package com.tordato.countryradios.base.viewmodel

data class Success(val data: Any) : ResultState
