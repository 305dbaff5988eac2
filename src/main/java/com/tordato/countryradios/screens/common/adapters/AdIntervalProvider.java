/*
 * Supplies an ad interval for a list, looked up through the given Resources.
 */
package com.tordato.countryradios.screens.common.adapters;

import android.content.res.Resources;

public interface AdIntervalProvider {
    int getAdInterval(Resources res);
}
