/*
 * Flow collector that takes each emitted value as a PlaybackKey and hands it, with the caller's
 * continuation, to LocationRepository2.saveLocation.
 */
package com.garlano.mytunerlib.flow2;

import kotlin.Unit;

public final class EventEmitter implements kotlinx.coroutines.flow.FlowCollector {
    public final int mode;
    public final LocationRepository2 collector;

    public EventEmitter(LocationRepository2 locationRepository2, int i) {
        this.mode = i;
        this.collector = locationRepository2;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        int i = this.mode;
        // Any other value type fails here with ClassCastException before anything is saved.
        com.garlano.mytunerlib.repository.PlaybackKey locationData = (com.garlano.mytunerlib.repository.PlaybackKey) obj;
        switch (i) {
            case 0:
                Object saveLocation = this.collector.saveLocation(locationData, continuation);
                // COROUTINE_SUSPENDED is passed back unchanged so the collecting coroutine can
                // pause; any other result means the save finished, and Unit marks the emission as
                // done.
                return saveLocation == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? saveLocation : Unit.INSTANCE;
            default:
                Object saveLocation2 = this.collector.saveLocation(locationData, continuation);
                return saveLocation2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? saveLocation2 : Unit.INSTANCE;
        }
    }
}
