/*
 * Runs one of several unrelated tasks as a Callable, chosen by the kind value b that each
 * constructor sets; d, c and f carry that task's arguments, and their types depend on the kind.
 * Kinds 0 to 2 do a data lookup or write. Kinds 3 to 8 finish a metric send: they clear the
 * handler, clear each metric's sending flag, pass the list to the worker and count down its j.
 * Kind 9 runs an authorization request, kind 10 submits a task to an executor, and any other kind
 * calls Dc.a.
 */
package androidx.work.impl;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.obrazo.sdk.networking.ApiClient;
import com.obrazo.sdk.networking.UrlProvider;
import com.obrazo.sdk.networking.beans.request.AuthRequestModel;
import com.obrazo.sdk.networking.beans.request.PageLoadMetric;
import com.obrazo.sdk.networking.beans.request.TimeToInteractionMetric;
import com.obrazo.sdk.networking.beans.request.TraceRouteMetric;
import com.obrazo.sdk.networking.beans.request.TrafficProfileMetric;
import com.obrazo.sdk.networking.beans.request.VideoMetric;
import com.obrazo.sdk.networking.beans.request.VoiceCallMetric;
import com.obrazo.sdk.utils.ParallelLatencyNetworkChecker;
import com.obrazo.sdk.utils.PreferencesManager;
import com.obrazo.sdk.utils.SettingsManager;
import com.obrazo.sdk.utils.ThreadPoolProvider;
import com.obrazo.sdk.workers.B;
import com.obrazo.sdk.workers.C;
import com.obrazo.sdk.workers.SendPageLoadMetricsWorker;
import com.obrazo.sdk.workers.SendTrafficProfileWorker;
import com.obrazo.sdk.workers.SendTtiMetricsWorker;
import com.obrazo.sdk.workers.SendVideoMetricsWorker;
import com.obrazo.sdk.workers.SendVoiceCallWorker;
import com.obrazo.sdk.workers.SentTraceRouteWorker;
import com.obrazo.sdk.workers.TrackingManager;
import com.obrazo.sdk.workers.z;
import com.inmobi.media.A4;
import com.inmobi.media.Dc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public final class e implements Callable {
    /**
     * Selects the branch in call() and is fixed at construction; for example, the Dc constructor
     * sets 11, which reaches the default branch.
     */
    public final int b;
    /**
     * d, c and f are untyped argument slots that each branch casts, so a constructor call must
     * place values of the types that branch expects, or call() throws ClassCastException.
     */
    public final Object d;
    public final Object c;
    public final Object f;

    /**
     * Builds kind 11, so call() falls to the default branch and forwards target, text and extra to
     * Dc.a.
     */
    public e(Dc target, String text, A4 extra) {
        this.b = 11;
        this.d = target;
        this.c = text;
        this.f = extra;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        String loadJson;
        switch (this.b) {
            case 0:
                // Kind 0 appends the rows dao.L finds for the id to the caller's list in f, then
                // returns what the second DAO's l gives for the same id, so the caller gets both
                // results.
                WorkDatabase workDatabase = ((g) this.d).e;
                androidx.work.impl.model.u dao = workDatabase.h();
                String id = (String) this.c;
                ArrayList found = dao.L(id);
                ((ArrayList) this.f).addAll(found);
                return workDatabase.g().l(id);
            case 1:
                // Kind 1 reads the fields back in the order the three-string constructor stored
                // them, so preferences.g receives first, second and third as they were passed.
                String secondArgument = (String) this.d;
                String firstArgument = (String) this.c;
                String thirdArgument = (String) this.f;
                PreferencesManager preferences = PreferencesManager.r();
                preferences.g(firstArgument, secondArgument, thirdArgument);
                return null;
            // Kind 2 runs the checker on the string in c, appends its result to the shared list in
            // f and returns null.
            case 2:
                ((List) this.f).add(((ParallelLatencyNetworkChecker) this.d).b((String) this.c));
                return null;
            case 3:
                com.google.firebase.messaging.m pageLoadHolder = (com.google.firebase.messaging.m) this.d;
                Handler pageLoadHandler = (Handler) this.f;
                List pageLoadMetrics = (List) this.c;
                pageLoadHolder.getClass();
                // Passing null removes every pending callback and message on the handler, so
                // nothing queued earlier on it runs after this point.
                pageLoadHandler.removeCallbacksAndMessages(null);
                Iterator pageLoadIterator = pageLoadMetrics.iterator();
                // Each metric's sending flag is cleared before l.a receives the list.
                while (pageLoadIterator.hasNext()) {
                    ((PageLoadMetric) pageLoadIterator.next()).isSending(false);
                }
                SendPageLoadMetricsWorker sendPageLoadMetricsWorker = (SendPageLoadMetricsWorker) pageLoadHolder.g_3;
                // After l.a gets the list, the worker's j is counted down; cases 4 to 8 repeat
                // these steps for other metric and worker types.
                sendPageLoadMetricsWorker.l.a(pageLoadMetrics);
                ((SendPageLoadMetricsWorker) pageLoadHolder.g_3).j.countDown();
                return null;
            case 4:
                androidx.work.impl.model.i trafficHolder = (androidx.work.impl.model.i) this.d;
                Handler trafficHandler = (Handler) this.f;
                List trafficMetrics = (List) this.c;
                trafficHolder.getClass();
                trafficHandler.removeCallbacksAndMessages(null);
                Iterator trafficIterator = trafficMetrics.iterator();
                while (trafficIterator.hasNext()) {
                    ((TrafficProfileMetric) trafficIterator.next()).isSending = false;
                }
                SendTrafficProfileWorker sendTrafficProfileWorker = (SendTrafficProfileWorker) trafficHolder.g_3;
                sendTrafficProfileWorker.l.a(trafficMetrics);
                ((SendTrafficProfileWorker) trafficHolder.g_3).j.countDown();
                return null;
            case 5:
                androidx.work.impl.model.n ttiHolder = (androidx.work.impl.model.n) this.d;
                ttiHolder.getClass();
                ((Handler) this.f).removeCallbacksAndMessages(null);
                List ttiMetrics = (List) this.c;
                Iterator ttiIterator = ttiMetrics.iterator();
                while (ttiIterator.hasNext()) {
                    ((TimeToInteractionMetric) ttiIterator.next()).isSending = false;
                }
                SendTtiMetricsWorker sendTtiMetricsWorker = (SendTtiMetricsWorker) ttiHolder.g_3;
                sendTtiMetricsWorker.l.a(ttiMetrics);
                sendTtiMetricsWorker.j.countDown();
                return null;
            case 6:
                com.criteo.publisher.csm.t videoHolder = (com.criteo.publisher.csm.t) this.d;
                Handler videoHandler = (Handler) this.f;
                List videoMetrics = (List) this.c;
                videoHolder.getClass();
                videoHandler.removeCallbacksAndMessages(null);
                Iterator videoIterator = videoMetrics.iterator();
                while (videoIterator.hasNext()) {
                    ((VideoMetric) videoIterator.next()).isSending(false);
                }
                // The video holder keeps its worker in f, not in g_3.
                SendVideoMetricsWorker sendVideoMetricsWorker = (SendVideoMetricsWorker) videoHolder.f;
                sendVideoMetricsWorker.l.a(videoMetrics);
                ((SendVideoMetricsWorker) videoHolder.f).j.countDown();
                return null;
            case 7:
                com.criteo.publisher.tasks.c voiceCallHolder = (com.criteo.publisher.tasks.c) this.d;
                Handler voiceCallHandler = (Handler) this.f;
                List voiceCallMetrics = (List) this.c;
                voiceCallHolder.getClass();
                voiceCallHandler.removeCallbacksAndMessages(null);
                Iterator voiceCallIterator = voiceCallMetrics.iterator();
                while (voiceCallIterator.hasNext()) {
                    ((VoiceCallMetric) voiceCallIterator.next()).isSending(false);
                }
                SendVoiceCallWorker sendVoiceCallWorker = (SendVoiceCallWorker) voiceCallHolder.f_3;
                sendVoiceCallWorker.l.a(voiceCallMetrics);
                ((SendVoiceCallWorker) voiceCallHolder.f_3).j.countDown();
                return null;
            case 8:
                androidx.work.impl.model.i traceRouteHolder = (androidx.work.impl.model.i) this.d;
                Handler traceRouteHandler = (Handler) this.f;
                List traceRouteMetrics = (List) this.c;
                traceRouteHolder.getClass();
                traceRouteHandler.removeCallbacksAndMessages(null);
                Iterator traceRouteIterator = traceRouteMetrics.iterator();
                while (traceRouteIterator.hasNext()) {
                    ((TraceRouteMetric) traceRouteIterator.next()).isSending(false);
                }
                SentTraceRouteWorker sentTraceRouteWorker = (SentTraceRouteWorker) traceRouteHolder.g_3;
                sentTraceRouteWorker.l.a(traceRouteMetrics);
                ((SentTraceRouteWorker) traceRouteHolder.g_3).j.countDown();
                return null;
            case 9:
                // Kind 9 uses Retrofit's execute(), which runs the request synchronously on the
                // thread calling call(). A null body leaves loadJson null, so nothing is saved,
                // yet the success callback B is still posted.
                AuthRequestModel authRequestModel = (AuthRequestModel) this.d;
                TrackingManager.OnCompleteListener onCompleteListener = (TrackingManager.OnCompleteListener) this.f;
                Context context = (Context) this.c;
                try {
                    ResponseBody body = (ResponseBody) ApiClient.a().a(authRequestModel, UrlProvider.b(SettingsManager.d().b())).execute().body();
                    loadJson = body != null ? body.string() : null;
                    if (loadJson != null) {
                        Log.d("ObraZoSDK", "Authorization successful");
                        PreferencesManager.r().e(loadJson);
                    }
                    if (onCompleteListener != null) {
                        // Listeners are posted to the main looper, so they do not run on the
                        // thread that runs call().
                        new Handler(context.getMainLooper()).post(new B(onCompleteListener));
                    }
                    // Whether the request succeeds or fails, z(context, 0) is queued on the thread
                    // pool whenever TrackingManager.g is false.
                    if (!TrackingManager.g) {
                        ThreadPoolProvider.c.a(new z(context, 0));
                    }
                } catch (OutOfMemoryError | Exception e) {
                    // The catch also takes OutOfMemoryError, so such an error while requesting or
                    // reading the body is logged and reported through C instead of being thrown
                    // from call().
                    Log.d("ObraZoSDK", "Authorization failed, exception: " + e.toString());
                    if (onCompleteListener != null) {
                        new Handler(context.getMainLooper()).post(new C(onCompleteListener));
                    }
                    if (!TrackingManager.g) {
                        ThreadPoolProvider.c.a(new z(context, 0));
                    }
                }
                return null;
            case 10:
                com.google.firebase.concurrent.f service = (com.google.firebase.concurrent.f) this.d;
                service.getClass();
                // Kind 10 wraps the Callable in f and the g in c into an a_2 of kind 1. call()
                // returns whatever service.b.submit returns, not the task's own result.
                com.google.firebase.concurrent.a_2 task = new com.google.firebase.concurrent.a_2(1, (Callable) this.f, (com.google.firebase.concurrent.g) this.c);
                return service.b.submit(task);
            default:
                // Reached for kind 11 and for any kind not matched above.
                return Dc.a((Dc) this.d, (String) this.c, (A4) this.f);
        }
    }

    /**
     * Stores payload in f and argument in c; kind 0, for example, expects an ArrayList as payload
     * and the id String as argument.
     */
    public e(Object target, Object payload, Object argument, int kind) {
        this.b = kind;
        this.d = target;
        this.f = payload;
        this.c = argument;
    }

    /**
     * Builds kind 1, with first in c and second in d; case 1 reads them back as firstArgument and
     * secondArgument.
     */
    public e(String first, String second, String third) {
        this.b = 1;
        this.c = first;
        this.d = second;
        this.f = third;
    }

    /**
     * Places callback in d, handler in f and list in c, the slots the metric branches read; the
     * error argument is not stored.
     */
    public e(Callback callback, Handler handler, Throwable error, List list, int kind) {
        this.b = kind;
        this.d = callback;
        this.f = handler;
        this.c = list;
    }
}
