/*
 * Declares a final subclass of Tag that adds no members of its own.
 */
package com.garlano.mytunerlib.core.database;

import com.garlano.mytunerlib.model.tag.Tag;

public final class NavigationRowAdapter extends Tag {
}
