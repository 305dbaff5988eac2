package com.garlano.mytuner.dataprovider.db.objects;

/**
 * A selectable item that opens into more items when browsed (a podcast and its episodes).
 */
public interface BrowsableItem extends Station2 {
}
