/*
 * Empty Tag subtype, distinguished from FavoriteTag and other tags only by its class.
 */
package com.garlano.mytunerlib.data;

import com.garlano.mytunerlib.model.tag.Tag;

public final class RecentTag extends Tag {
}
