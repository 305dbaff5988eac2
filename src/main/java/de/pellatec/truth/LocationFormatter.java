/*
 * Single-method contract that turns an Android Location into a string.
 */
package de.pellatec.truth;

import android.location.Location;

public interface LocationFormatter {
    String formatLocation(Location location);
}
