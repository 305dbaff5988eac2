/*
 * Receives a favorite value, such as the one set by a listing menu action.
 */
package com.tordato.countryradios.screens.common.listingtype;

public interface ToggleCallback {

    void setFavorite(boolean value);
}
