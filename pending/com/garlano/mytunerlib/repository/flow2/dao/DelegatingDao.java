/*
 * Wraps another AbstractTrackSource and forwards each overridden lookup, insert, update and delete
 * to it with the same arguments, returning the delegate's result unchanged. No step is added
 * before or after any call. Because every override is final, subclasses cannot change how these
 * calls are forwarded. Stacking one DelegatingDao on another makes each call pass through every
 * layer in turn.
 */
package com.garlano.mytunerlib.repository.flow2.dao;

import com.garlano.mytunerlib.data.ItemSource;
import com.garlano.mytunerlib.flags.model.circuit.CircuitRecord;
import com.garlano.mytunerlib.items.AbstractTrackSource;

import java.util.ArrayList;
import java.util.List;

public class DelegatingDao extends AbstractTrackSource {
    /**
     * Set once in the constructor and never checked for null, so a null delegate only fails, with
     * NullPointerException, on the first forwarded call.
     */
    public final AbstractTrackSource delegate;

    public DelegatingDao(AbstractTrackSource abstractTrackSource) {
        this.delegate = abstractTrackSource;
    }

    /**
     * Exceptions thrown by the delegate reach the caller unchanged, since no override catches
     * anything.
     */
    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final int observeById(long id) {
        return this.delegate.observeById(id);
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final List findAll(int i, String p0) {
        return this.delegate.findAll(i, p0);
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final List countList(List list) {
        return this.delegate.countList(list);
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final int insertItem(CircuitRecord circuitRecord) {
        return this.delegate.insertItem(circuitRecord);
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final List listByType(int i) {
        return this.delegate.listByType(i);
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final ItemSource getById(long id) {
        return this.delegate.getById(id);
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final int deleteById(long id) {
        return this.delegate.deleteById(id);
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final long insertEntry(ItemSource itemSource) {
        return this.delegate.insertEntry(itemSource);
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final ItemSource getByIdOrNull(long id) {
        return this.delegate.getByIdOrNull(id);
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final List listByCategory(int i) {
        return this.delegate.listByCategory(i);
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final ItemSource findByIdAndTag(long id, String p1) {
        return this.delegate.findByIdAndTag(id, p1);
    }

    /**
     * The same ArrayList instance is passed on, so any change the delegate makes to it is visible
     * to the caller afterwards.
     */
    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final int updateList(ArrayList arrayList) {
        return this.delegate.updateList(arrayList);
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final long insertOrReplace(ItemSource itemSource) {
        return this.delegate.insertOrReplace(itemSource);
    }

    /**
     * As with updateList, the caller's list itself is handed over, not a copy made here.
     */
    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final int deleteList(ArrayList arrayList) {
        return this.delegate.deleteList(arrayList);
    }
}
