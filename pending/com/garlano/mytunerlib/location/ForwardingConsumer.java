/*
 * A Consumer whose behaviour is set by kind. Kinds 0 and 1 both cast each item to Location and
 * pass it to U on the target. Any other kind treats the target as a BitSet and sets the bit given
 * by the Integer item.
 */
package com.garlano.mytunerlib.location;

import android.location.Location;

import java.util.BitSet;
import java.util.function.Consumer;

import kotlinx.coroutines.s;
import kotlinx.coroutines.t;

public final class ForwardingConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ForwardingConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((t) ((s) this.target)).U((Location) obj);
                return;
            case 1:
                ((t) ((s) this.target)).U((Location) obj);
                return;
            // For example, kind 2 with a BitSet target and input 5 sets bit 5; an input that is
            // not an Integer throws ClassCastException.
            default:
                ((BitSet) this.target).set(((Integer) obj).intValue());
                return;
        }
    }
}
