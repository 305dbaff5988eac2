/*
 * Implements findPage by passing the result of findAll for the same limit and list name through
 * m.Z and casting what comes back to ItemSource.
 */
package com.garlano.mytunerlib.items;

import com.garlano.mytunerlib.data.ItemSource;
import com.garlano.mytunerlib.sync.dao.SessionDao;

import kotlin.collections.m;

public abstract class AbstractTrackSource implements SessionDao {
    @Override
    public ItemSource findPage(int limit, String listName) {
        return (ItemSource) m.Z(findAll(limit, listName));
    }
}
