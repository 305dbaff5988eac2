/*
 * Subclass of z that keeps a drag's start and end positions as public ints.
 */
package com.tordato.countryradios.screens.reorderfavorites;

import androidx.recyclerview.widget.z;

public final class ReorderFavoritesDragCallback extends z {
    public int fromPosition;
    public int toPosition;
}
