/*
 * Wraps one function block so it can serve as an RxJava consumer and function and as a Play
 * services task success and failure listener, with kind choosing how each call is routed. accept
 * always passes its argument straight to the block, and the other three methods branch on kind.
 */
package com.garlano.coreprovider.ads.natives;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.inmobi.media.K0;
import com.quabebex.client.datacollectors.LocationCollector;

import io.reactivex.functions.c;
import io.reactivex.functions.d;
import io.reactivex.l;
import io.reactivex.s;

public final class CallbackAdapter implements d, c, OnSuccessListener, OnFailureListener {

    public final int kind;
    public final kotlin.jvm.functions.b block;

    public CallbackAdapter(final int kind, final kotlin.jvm.functions.b block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public void accept(final Object t) {
        this.block.invoke(t);
    }

    @Override
    public Object apply(final Object t) {
        // Kind 0 casts the block result to l, kind 1 to org.reactivestreams.a_2, and any other
        // kind to s.
        switch (this.kind) {
            case 0:
                return (l) this.block.invoke(t);
            case 1:
                return (org.reactivestreams.a_2) this.block.invoke(t);
            default:
                return (s) this.block.invoke(t);
        }
    }

    @Override
    public void onFailure(final Exception it) {
        // Kind 7 goes to LocationCollector.d and every other kind to LocationCollector.c, each
        // given the block and the exception.
        switch (this.kind) {
            case 7:
                LocationCollector.d(this.block, it);
                break;
            default:
                LocationCollector.c(this.block, it);
        }

    }

    @Override
    public void onSuccess(final Object result) {
        // Kind 4 calls the block directly, while 5, 6 and the rest go through K0.a,
        // LocationCollector.b and LocationCollector.a with the result and the block.
        switch (this.kind) {
            case 4:
                this.block.invoke(result);
                break;
            case 5:
                K0.a(this.block, result);
                break;
            case 6:
                LocationCollector.b(result, this.block);
                break;
            default:
                LocationCollector.a(result, this.block);
        }

    }
}
