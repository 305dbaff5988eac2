/*
 * One class with four unrelated roles, chosen by constructor and recorded in variant. The fields
 * change meaning with the role, and each method works only in its own role. As a queue, target is
 * a list of SessionKey guarded by lock, position starts before the first item, and wrapAround
 * decides whether stepping past the end returns to the start. For bottom and side sheets,
 * postUpdate stores the requested state and posts the runnable held in lock on the sheet's view.
 * As a splitter, split walks the text with an iterator built from the strategy, this instance and
 * the text, and collects the pieces.
 */
package com.garlano.ituner.media.service2.queue;

import android.view.View;

import androidx.core.view.f0;

import com.garlano.ituner.media.service2.session.mapping.SessionKey;
import com.welnevo.T1;
import com.welnevo.m2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.common.base.r;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.collections.n;

public final class QueueNavigator {
    public final Object lock;
    public int position;
    // Role of this instance: 0 queue, 1 bottom sheet settler, 2 side sheet settler, 3 splitter.
    public final int variant;
    public final Object target;
    public boolean wrapAround;

    /**
     * Queue role: position -1 makes the first next() land on index 0.
     */
    public QueueNavigator() {
        this.variant = 0;
        this.target = new ArrayList();
        this.lock = new Object();
        this.position = -1;
    }

    /**
     * Builds the splitter role from a single character.
     */
    public static QueueNavigator ofChar(char c) {
        return new QueueNavigator(new com.android.billingclient.api.d(new com.google.common.base.d(c)), com.google.common.base.f.c);
    }

    public QueueNavigator(BottomSheetBehavior bottomSheetBehavior) {
        this.variant = 1;
        this.target = bottomSheetBehavior;
        this.lock = new m2(this, 12);
    }

    public QueueNavigator(SideSheetBehavior sideSheetBehavior) {
        this.variant = 2;
        this.target = sideSheetBehavior;
        this.lock = new T1(this, 17);
    }

    /**
     * Splitter role: lock holds the character matcher and position starts at Integer.MAX_VALUE.
     * The iterator in split receives this instance, so it can read these fields.
     */
    public QueueNavigator(com.android.billingclient.api.d strategy, com.google.common.base.e charMatcher) {
        this.variant = 3;
        this.target = strategy;
        this.wrapAround = false;
        this.lock = charMatcher;
        this.position = Integer.MAX_VALUE;
    }

    // In the sheet roles, position holds the pending state and wrapAround marks the runnable as posted.
    public final void postUpdate(int state) {
        // Every variant other than 1 takes the side-sheet branch, so calling this in the queue or
        // splitter role fails at the cast.
        switch (this.variant) {
            case 1: {
                BottomSheetBehavior behavior = (BottomSheetBehavior) this.target;
                Reference reference = behavior.U;
                // If the sheet has no live view, the state is dropped and position keeps its old
                // value.
                if (reference != null && reference.get() != null) {
                    // Calls made before the runnable runs only overwrite position, so the latest
                    // state wins and the runnable is posted just once.
                    this.position = state;
                    if (!this.wrapAround) {
                        View view = (View) behavior.U.get();
                        WeakHashMap viewMap = f0.a;
                        view.postOnAnimation((m2) this.lock);
                        this.wrapAround = true;
                    }
                }
                break;
            }
            default: {
                SideSheetBehavior behavior = (SideSheetBehavior) this.target;
                Reference reference = behavior.p;
                if (reference != null && reference.get() != null) {
                    this.position = state;
                    if (!this.wrapAround) {
                        View view = (View) behavior.p.get();
                        WeakHashMap viewMap = f0.a;
                        view.postOnAnimation((T1) this.lock);
                        this.wrapAround = true;
                    }
                }
                break;
            }
        }
    }

    public final boolean hasNext() {
        boolean z;
        synchronized (this.lock) {
            // With wrapAround set, any non-empty queue reports a next item. Otherwise the answer
            // depends on where position stands against the list's end.
            z = !((ArrayList) this.target).isEmpty() && (this.wrapAround || this.position < n.x((ArrayList) this.target));
        }
        return z;
    }

    public final boolean hasPrevious() {
        boolean z;
        synchronized (this.lock) {
            // Without wrapping, positions -1 and 0 have no previous item.
            z = !((ArrayList) this.target).isEmpty() && (this.wrapAround || this.position > 0);
        }
        return z;
    }

    public final SessionKey next() {
        synchronized (this.lock) {
            if (((ArrayList) this.target).isEmpty()) {
                return null;
            }
            // Example with 3 items at position 2: with wrapAround, 3 % 3 gives 0, the first item.
            // Without it, min(3, 2) keeps 2 and returns the last item again.
            this.position++;
            int size = ((ArrayList) this.target).size();
            this.position = this.wrapAround ? this.position % size : Math.min(this.position, size - 1);
            return (SessionKey) ((ArrayList) this.target).get(this.position);
        }
    }

    public final List split(CharSequence chars) {
        Object source = this.target;
        // Calling getClass() throws NullPointerException on null input before any work is done.
        chars.getClass();
        com.android.billingclient.api.d strategy = (com.android.billingclient.api.d) source;
        strategy.getClass();
        ArrayList arrayList = new ArrayList();
        r iterator = new r(strategy, this, chars);
        while (iterator.hasNext()) {
            arrayList.add((String) iterator.next());
        }
        // Callers get a read-only list; adding to it throws UnsupportedOperationException.
        return Collections.unmodifiableList(arrayList);
    }
}
