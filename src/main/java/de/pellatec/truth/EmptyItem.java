/*
 * An ItemMarker that carries no data, unlike NamedItem.
 */
package de.pellatec.truth;

public final class EmptyItem implements ItemMarker {}
