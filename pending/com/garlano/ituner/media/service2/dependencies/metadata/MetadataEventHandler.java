/*
 * Serves three callback roles from one event name. As an RxJava Function, apply turns a session id
 * into a single-value chain built from that id and name, paired with an "ICY_ERROR" MetadataState.
 * As a Predicate, test checks whether an in-app message event applies to the name. As a completion
 * callback, onCompleted builds an error report for the name after a successful run.
 */
package com.garlano.ituner.media.service2.dependencies.metadata;

import com.facebook.FacebookException;
import com.facebook.appevents.iap.l;
import com.facebook.internal.h;
import com.google.firebase.inappmessaging.p_2;
import com.google.protobuf.Internal;

import io.reactivex.internal.operators.maybe.s;

import java.util.Date;

public final class MetadataEventHandler implements io.reactivex.functions.Function, h, io.reactivex.functions.Predicate {

    public final String eventName;

    public MetadataEventHandler(final String eventName) {
        this.eventName = eventName;
    }

    @Override
    public Object apply(Object v) {
        final String sessionId = (String) v;
        // fetchedAt is read once, so the mapper and the ICY_ERROR state carry the same timestamp.
        final Date fetchedAt = com.google.common.util.concurrent.c.l();
        final String name = eventName;
        final com.airbnb.lottie.d request = new com.airbnb.lottie.d(sessionId, name);
        final io.reactivex.internal.operators.single.d requestSingle = new io.reactivex.internal.operators.single.d(request, 0);
        final androidx.media3.exoplayer.analytics.c mapper = new androidx.media3.exoplayer.analytics.c(sessionId, name, fetchedAt);
        final io.reactivex.internal.operators.single.c mapped = new io.reactivex.internal.operators.single.c(requestSingle, mapper, 1);
        final MetadataState fallback = MetadataState.of("ICY_ERROR", fetchedAt);
        final io.reactivex.internal.operators.single.f withFallback = new io.reactivex.internal.operators.single.f(mapped, fallback, 0);
        // When the chain implements the fuseable c interface, its a() result is returned directly;
        // otherwise the chain is wrapped in s.
        return (Object) withFallback instanceof io.reactivex.internal.fuseable.c
                ? ((io.reactivex.internal.fuseable.c) (Object) withFallback).a() : new s(withFallback, 4);
    }

    @Override
    public boolean test(Object metadata) {
        final com.google.internal.firebase.inappmessaging.v1.f event = (com.google.internal.firebase.inappmessaging.v1.f) metadata;
        // "ON_FOREGROUND" matches at once when the event's k() is true; otherwise it still goes
        // through the trigger scan below.
        if (eventName.equals("ON_FOREGROUND") && event.k()) {
            return true;
        } else {
            // The first trigger whose i() text or h() name equals the event name returns true; an
            // empty trigger list leaves the result false.
            for (final p_2 trigger : (Internal.ProtobufList<p_2>) event.n()) {
                if (trigger.i().toString().equals(eventName) || trigger.h().getName().equals(eventName)) {
                    l.q("The event " + eventName + " is contained in the list of triggers");
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onCompleted(boolean success) {
        final String logScreen = eventName;
        int exceptionFlag = FacebookException.b;
        // An unsuccessful completion does nothing.
        if (success) {
            try {
                final com.facebook.internal.instrument.errorreport.a_2 report =
                        new com.facebook.internal.instrument.errorreport.a_2(logScreen);
                // The report is passed on only when both its b and c fields are set, using its a
                // field and its string form.
                if (report.b != null && report.c != null) {
                    com.android.billingclient.ktx.a_2.N(report.a, report.toString());
                }
            } catch (Exception ignored) { }
        }
    }

}
