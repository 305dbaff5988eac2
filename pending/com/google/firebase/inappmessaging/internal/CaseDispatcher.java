/*
 * One class implements many single-method callback interfaces, and the int kind given at
 * construction picks the branch each shared method takes, so each instance acts as one fixed
 * callback. The same object can be handed out as an error or success consumer, a mapping function,
 * a Task continuation, a predicate, a component factory, an HTTP log sink or a token listener.
 * Methods that switch on kind send any value without its own case to their default branch. Methods
 * that do not switch behave the same for every kind.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Set;

import okhttp3.logging.HttpLoggingInterceptor;

public final class CaseDispatcher implements io.reactivex.functions.a_2, io.reactivex.functions.c, io.reactivex.functions.d,
        io.reactivex.functions.e, com.google.android.datatransport.e, com.google.firebase.components.d, Continuation,
        SuccessContinuation, HttpLoggingInterceptor.Logger, INativeTokenGeneratorListener, IInvocationCallbackInvoker,
        com.vungle.ads.internal.util.n {
    // Selects which behavior the shared callback methods perform.
    public final int kind;

    public CaseDispatcher(int kind) {
        // The kind is final, so an instance's behavior never changes after construction.
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        // Kinds 1, 3, 6 and the default cast the argument to Throwable and pass a text built from
        // its message to l.s, while kind 5 expects the fetched response type, so any other
        // argument type throws ClassCastException.
        switch (this.kind) {
            case 1:
                com.facebook.appevents.iap.l.s("Cache write error: " + ((Throwable) obj).getMessage());
                return;
            case 3:
                com.facebook.appevents.iap.l.s("Impression store read fail: " + ((Throwable) obj).getMessage());
                return;
            case 5:
                com.google.internal.firebase.inappmessaging.v1.sdkserving.o response = (com.google.internal.firebase.inappmessaging.v1.sdkserving.o) obj;
                com.facebook.appevents.iap.l.q("Fetched from cache");
                return;
            case 6:
                com.facebook.appevents.iap.l.s("Cache read error: " + ((Throwable) obj).getMessage());
                return;
            // This branch covers every kind except 1, 3, 5 and 6, for example kind 0 or 4.
            default:
                com.facebook.appevents.iap.l.s("Impressions store read fail: " + ((Throwable) obj).getMessage());
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 2:
                Throwable th = (Throwable) obj;
                return io.reactivex.internal.operators.completable.b.b_3;
            case 7:
                com.google.internal.firebase.inappmessaging.v1.f fVar = (com.google.internal.firebase.inappmessaging.v1.f) obj;
                // Only message types 0 to 3 are kept and wrapped by io.reactivex.h.c; for example,
                // type 5 is reported through l.q and replaced by the shared maybe.e.b_3 value.
                int messageType = androidx.constraintlayout.core.g.e(fVar.h().l());
                io.reactivex.h result;
                if (messageType != 0 && messageType != 1 && messageType != 2 && messageType != 3) {
                    com.facebook.appevents.iap.l.q("Filtering non-displayable message");
                    result = io.reactivex.internal.operators.maybe.e.b_3;
                } else {
                    result = io.reactivex.h.c(fVar);
                }
                return result;
            case 9:
                // The input must already be a byte array and is returned as the same reference.
                return (byte[]) obj;
            case 13:
                com.google.firebase.messaging.reporting.e eVar = (com.google.firebase.messaging.reporting.e) obj;
                eVar.getClass();
                androidx.work.impl.model.u encoder = com.google.firebase.messaging.l.a;
                encoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // If the encoder throws IOException, the bytes written before the failure are
                    // still returned, which can be an empty array.
                    encoder.H(eVar, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
            default:
                // Every kind other than 2, 7, 9 and 13 lands here and expects a perf.v1.F message,
                // returning its serialized bytes.
                return ((com.google.firebase.perf.v1.F) obj).toByteArray();
        }
    }

    @Override
    public Task then(Object obj) {
        // Both branches return an already completed Task with a null result; the casts still
        // reject inputs of the wrong type.
        switch (this.kind) {
            case 17:
                com.google.firebase.remoteconfig.internal.d dVar = (com.google.firebase.remoteconfig.internal.d) obj;
                return Tasks.forResult(null);
            default:
                com.google.firebase.remoteconfig.internal.e eVar = (com.google.firebase.remoteconfig.internal.e) obj;
                return Tasks.forResult(null);
        }
    }

    @Override
    public Object then(Task task) {
        // The task's outcome is not read: kind 11 always yields 403 and every other kind yields
        // -1.
        switch (this.kind) {
            case 11:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public boolean test(Object obj) {
        // The argument is unboxed as a Boolean, so a null input throws NullPointerException, and a
        // non-Boolean input throws ClassCastException.
        return !(Boolean) obj;
    }

    @Override
    public Object c(com.google.firebase.crashlytics.internal.persistence.b container) {
        // Each kind maps to one registrar factory, with every unlisted kind, such as 24, using
        // FirebaseSessionsRegistrar.b.
        switch (this.kind) {
            case 10:
                return FirebaseInstallationsRegistrar.a(container);
            case 14:
                return FirebasePerfRegistrar.a(container);
            case 16:
                Set set = container.i(com.google.firebase.components.o.a(com.google.firebase.platforminfo.a_2.class));
                com.google.firebase.platforminfo.c instance = com.google.firebase.platforminfo.c.d_3;
                // The second read inside the lock keeps a thread from replacing an instance that
                // another thread stored after the first check, so concurrent callers share one
                // instance.
                if (instance == null) {
                    synchronized (com.google.firebase.platforminfo.c.class) {
                        instance = com.google.firebase.platforminfo.c.d_3;
                        if (instance == null) {
                            instance = new com.google.firebase.platforminfo.c(0);
                            com.google.firebase.platforminfo.c.d_3 = instance;
                        }
                    }
                }
                return new com.google.firebase.platforminfo.b(set, instance);
            case 19:
                return FirebaseSessionsRegistrar.f(container);
            case 20:
                return FirebaseSessionsRegistrar.e(container);
            case 21:
                return FirebaseSessionsRegistrar.d(container);
            case 22:
                return FirebaseSessionsRegistrar.c(container);
            case 23:
                return FirebaseSessionsRegistrar.a(container);
            default:
                return FirebaseSessionsRegistrar.b(container);
        }
    }

    @Override
    public ObjectInputStream provideObjectInputStream(InputStream inputStream) {
        // Building the stream is left to o.a for every kind.
        return com.vungle.ads.internal.util.o.a(inputStream);
    }

    @Override
    public void run() {
        // The same fixed text goes to l.q for every kind.
        com.facebook.appevents.iap.l.q("Wrote to cache");
    }

    @Override
    public void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }

    @Override
    public void log(String str) {
        // Kind 25 sends the log line to d.a, and every other kind sends it to i.b.
        switch (this.kind) {
            case 25:
                com.pelmelix.m2sdk.network.d.a(str);
                return;
            default:
                io.monedata.i.b(str);
                return;
        }
    }

    @Override
    public void onReady(String str) {
        // The ready token string is handed to InMemoryTokenStorage.a for every kind.
        InMemoryTokenStorage.a(str);
    }
}
