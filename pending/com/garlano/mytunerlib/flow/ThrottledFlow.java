/*
 * Wraps an upstream Flow so that collecting it hands the upstream a ThrottledCollector built from
 * the downstream collector, radioState and interval. Every value reaches the caller only through
 * that collector.
 */
package com.garlano.mytunerlib.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ThrottledFlow implements Flow {

    public final Flow upstream;

    public final long interval;

    public final RadioState radioState;

    public ThrottledFlow(Flow upstream, RadioState radioState, long interval) {
        this.upstream = upstream;
        this.radioState = radioState;
        this.interval = interval;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new ThrottledCollector(collector, radioState, interval), continuation);

        // A suspension marker must be passed back untouched so the caller suspends; any other
        // completion is reported as Unit.
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
