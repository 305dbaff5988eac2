/*
 * Empty abstract base; subclasses such as FavoriteTag and RecentTag act purely as type markers.
 */
package com.garlano.mytunerlib.model.tag;

public abstract class Tag {
}
