/*
 * Base for anything that reports a Tag and a long timestamp; each concrete subclass must supply
 * both.
 */
package com.garlano.mytunerlib.data;

import com.garlano.mytunerlib.model.tag.Tag;

public abstract class ItemSource {
    public abstract Tag getTag();

    public abstract long getTimestamp();
}
