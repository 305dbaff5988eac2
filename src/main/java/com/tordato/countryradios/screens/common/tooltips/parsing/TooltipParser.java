/*
 * Empty interface with no methods, usable only as a type.
 */
package com.tordato.countryradios.screens.common.tooltips.parsing;

public interface TooltipParser {
}
