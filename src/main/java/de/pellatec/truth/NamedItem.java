/*
 * An ItemMarker holding one name, stored exactly as given.
 */
package de.pellatec.truth;

public final class NamedItem implements ItemMarker {
    public final String name;

    public NamedItem(String name) {
        this.name = name;
    }
}
