/*
 * Holds a queue of items that starts with one Tag, plus optional start, end and last-update dates;
 * both constructors set the pinned and loaded flags to false.
 */
package com.garlano.mytuner.dataprovider.db.objects;

import java.util.Date;
import java.util.LinkedList;

public final class MediaQueue {

    public final long id;
    public Date startDate;
    public Date endDate;
    public final LinkedList items = new LinkedList();
    public Date lastUpdate;
    public boolean isPinned;
    public boolean isLoaded;

    public MediaQueue(long id, Tag tag) {
        this.id = id;
        this.isPinned = false;
        this.isLoaded = false;

        items.add(tag);
    }

    public MediaQueue(Tag tag) {
        this.id = -1;
        this.isPinned = false;
        this.isLoaded = false;

        items.add(tag);
    }
}
