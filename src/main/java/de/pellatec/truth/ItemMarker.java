/*
 * Empty marker interface shared by EmptyItem and NamedItem.
 */
package de.pellatec.truth;

public interface ItemMarker {}
