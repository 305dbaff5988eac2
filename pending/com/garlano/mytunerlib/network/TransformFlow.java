/*
 * Flow that wraps an upstream flow. On collect, it wraps the downstream collector in an x built
 * with a code chosen by index: 5 for index 0, 9 for index 1, 11 otherwise. It then collects the
 * upstream into that wrapper. A suspension marker from the upstream is returned as is; otherwise
 * collect ends with Unit.
 */
package com.garlano.mytunerlib.network;

import androidx.datastore.core.x;

import kotlin.Unit;

import kotlinx.coroutines.flow.e0;
import kotlinx.coroutines.flow.l0;

public final class TransformFlow implements kotlinx.coroutines.flow.Flow {
    public final int index;
    public final e0 upstream;

    public TransformFlow(l0 upstream, int i) {
        this.index = i;
        this.upstream = upstream;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        switch (this.index) {
            case 0:
                x xVar = new x(collector, 5);
                Object collect = this.upstream.collect(xVar, continuation);
                return collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                x xVar2 = new x(collector, 9);
                Object collect2 = this.upstream.collect(xVar2, continuation);
                return collect2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            // Every index other than 0 or 1, negative ones included, lands here; index 7, for
            // example, uses code 11.
            default:
                x xVar3 = new x(collector, 11);
                Object collect3 = this.upstream.collect(xVar3, continuation);
                return collect3 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
        }
    }
}
