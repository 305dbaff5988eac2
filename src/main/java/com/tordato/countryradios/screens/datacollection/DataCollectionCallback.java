package com.tordato.countryradios.screens.datacollection;

/**
 * Empty interface with no methods, so implementing it requires nothing.
 */
public interface DataCollectionCallback {
}
