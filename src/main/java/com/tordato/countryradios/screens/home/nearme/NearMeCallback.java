/*
 * An interface with no members, so implementing it adds no methods.
 */
package com.tordato.countryradios.screens.home.nearme;

public interface NearMeCallback {
}
