/*
 * Immutable holder for one text value, used as a MediaQueue item.
 */
package com.garlano.mytuner.dataprovider.db.objects;

public final class Tag {
    public final String text;

    public Tag(String text) {
        this.text = text;
    }
}
