/*
 * Marker interface with no methods; RaterDialogClickListener casts its target to RaterActivity.
 */
package com.tordato.countryradios.screens.rater;

public interface RaterTarget {
}
