package androidx.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.media3.common.M;
import androidx.media3.common.O;
import androidx.media3.common.ParserException;
import androidx.media3.common.X;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.L;
import androidx.media3.exoplayer.audio.Q;
import androidx.media3.exoplayer.d0;
import androidx.media3.exoplayer.g0;
import androidx.media3.exoplayer.i0;
import androidx.media3.exoplayer.rtsp.RtspMediaSource$RtspPlaybackException;
import androidx.media3.exoplayer.rtsp.RtspMediaSource$RtspUdpUnsupportedTransportException;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.amazon.aps.ads.util.adview.ApsAdViewImpl;
import com.amazon.aps.ads.util.adview.ApsAdViewWebBridge;
import com.garlano.coreprovider.ads.banners.AdViewBanner;
import com.garlano.coreprovider.ads.banners.BannerHost;
import com.garlano.coreprovider.billing.HeaderListBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.common.collect.J;
import com.google.common.collect.P;
import com.google.common.collect.v0;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Future;
import java.util.regex.Matcher;

public final class r implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public r(int kind, Object firstArg, Object secondArg) {
        this.b = kind;
        this.c = firstArg;
        this.d = secondArg;
    }

    @Override public final void run() {
        long positionUs = -9223372036854775807L;
        boolean resetPosition;

        switch (this.b) {
            case 21: {
                Iterator<androidx.work.impl.constraints.controllers.b> constraintListenerIterator = ((List) this.c).iterator();
                while (constraintListenerIterator.hasNext()) {
                    constraintListenerIterator.next().a(((androidx.work.impl.constraints.trackers.e) this.d).e);
                }
                return;
            }
            case 12: {
                androidx.media3.exoplayer.source.M mediaPeriod = (androidx.media3.exoplayer.source.M) this.c;
                androidx.media3.extractor.B seekMap = (androidx.media3.extractor.B) this.d;
                // Streams with ICY headers are treated as unseekable
                mediaPeriod.B = mediaPeriod.u == null ? seekMap : new androidx.media3.extractor.t(-9223372036854775807L);
                if (seekMap.getDurationUs() == -9223372036854775807L && mediaPeriod.C != -9223372036854775807L) {
                    mediaPeriod.B = new androidx.media3.exoplayer.source.I(mediaPeriod, mediaPeriod.B);
                }
                mediaPeriod.C = mediaPeriod.B.getDurationUs();
                mediaPeriod.D = !mediaPeriod.I && seekMap.getDurationUs() == -9223372036854775807L;
                mediaPeriod.E = mediaPeriod.D ? 7 : 1;
                mediaPeriod.i.w(mediaPeriod.C, seekMap.isSeekable(), mediaPeriod.D);
                if (!mediaPeriod.y) {
                    mediaPeriod.l();
                }
                return;
            }
            case 17: {
                androidx.media3.exoplayer.rtsp.C source = (androidx.media3.exoplayer.rtsp.C) this.c;
                String[] tables = (String[]) this.d;
                androidx.room.m tracker = (androidx.room.m) source.c;
                String[] tableNames = Arrays.copyOf(tables, tables.length);
                synchronized (tracker.j) {
                    Iterator descendingIterator = tracker.j.iterator();
                    while (true) {
                        androidx.arch.core.internal.b descendingIteratorWithAdditions = (androidx.arch.core.internal.b) descendingIterator;
                        if (!descendingIteratorWithAdditions.hasNext()) break;
                        Map.Entry next = (Map.Entry) descendingIteratorWithAdditions.next();
                        androidx.room.o observer = (androidx.room.o) next.getKey();
                        androidx.room.l observerWrapper = (androidx.room.l) next.getValue();
                        observer.getClass();
                    }
                }
                return;
            }
            case 24: {
                ApsAdViewImpl.f((ApsAdViewImpl) this.c, (String) this.d);
                return;
            }
            case 25: {
                ApsAdViewWebBridge.a((ApsAdViewWebBridge) this.c, (String) this.d);
                return;
            }
            case 9: {
                androidx.media3.exoplayer.drm.c sessionReference = (androidx.media3.exoplayer.drm.c) this.c;
                androidx.media3.exoplayer.drm.d sessionManager = sessionReference.f;
                if (sessionManager.p == 0 || sessionReference.d) {
                    return;
                }
                Looper looper = sessionManager.t;
                looper.getClass();
                sessionReference.c = sessionManager.e(looper, sessionReference.b, (androidx.media3.common.p_2) this.d, false);
                sessionManager.n.add(sessionReference);
                return;
            }
            case 5: {
                androidx.media3.exoplayer.F player = (androidx.media3.exoplayer.F) this.c;
                androidx.media3.exoplayer.I update = (androidx.media3.exoplayer.I) this.d;
                player.E -= update.c;
                if (update.d) {
                    player.F_2 = update.e;
                    player.G = true;
                }
                if (update.f) {
                    player.H = update.g;
                }
                if (player.E == 0) {
                    O timeline = ((d0) update.h).a;
                    if (!player.Y.a.q() && timeline.q()) {
                        player.Z = -1;
                        player.a0 = 0L;
                    }
                    if (!timeline.q()) {
                        List timelines = Arrays.asList(((i0) timeline).h);
                        androidx.media3.common.util.a_2.m(timelines.size() == player.r.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((androidx.media3.exoplayer.E) player.r.get(index)).b = (O) timelines.get(index);
                        }
                    }
                    if (player.G) {
                        resetPosition = !((d0) update.h).b.equals(player.Y.b) || ((d0) update.h).d != player.Y.r;
                        if (resetPosition) {
                            if (timeline.q() || ((d0) update.h).b.b()) {
                                positionUs = ((d0) update.h).d;
                            } else {
                                d0 playbackInfo = (d0) update.h;
                                androidx.media3.exoplayer.source.y mediaPeriodId = playbackInfo.b;
                                long requestedPositionUs = playbackInfo.d;
                                Object periodUid = mediaPeriodId.a;
                                M period = player.q;
                                timeline.h(periodUid, period);
                                positionUs = period.e + requestedPositionUs;
                            }
                        }
                    } else {
                        resetPosition = false;
                    }
                    player.G = false;
                    player.S1((d0) update.h, 1, player.H, resetPosition, player.F_2, positionUs, -1);
                    return;
                }
                return;
            }
            case 23: {
                a();
                return;
            }
            case 1: {
                Runnable runnable = (Runnable) this.d;
                androidx.appcompat.app.t param = (androidx.appcompat.app.t) this.c;
                param.getClass();
                try {
                    runnable.run();
                } finally {
                    param.a();
                }
                return;
            }
            case 8: {
                androidx.media3.exoplayer.audio.t eventDispatcher = ((Q) ((de.pellatec.truth.F) this.c).c_3).I0;
                Handler handler = eventDispatcher.a;
                if (handler != null) {
                    handler.post(new androidx.media3.exoplayer.audio.n(eventDispatcher, (androidx.media3.exoplayer.audio.O) this.d, 1));
                    return;
                }
                return;
            }
            case 3: {
                androidx.lifecycle.h queue = (androidx.lifecycle.h) this.c;
                if (!((ArrayDeque) queue.d).offer((Runnable) this.d)) {
                    throw new IllegalStateException("cannot enqueue any more runnables".toString());
                }
                queue.a();
                return;
            }
            case 4: {
                int value = ((androidx.media3.common.util.q) this.c).c();
                androidx.media3.exoplayer.upstream.e listener = (androidx.media3.exoplayer.upstream.e) this.d;
                listener.a(value);
                return;
            }
            case 26: {
                final View view = (View) this.c;
                view.setVisibility(View.GONE);
                final Runnable runnable = (Runnable) this.d;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            }
            case 27: {
                ((AdViewBanner) this.c).adView.loadAd(((AdRequest.Builder) this.d).build());
                return;
            }
            case 0: {
                androidx.activity.s._access$addObserverForBackInvoker((androidx.activity.s) this.c, (androidx.activity.G) this.d);
                return;
            }
            case 2: {
                ((androidx.core.content.res.b) this.c).i((Typeface) this.d);
                return;
            }
            case 6: {
                L playerInternal = (L) this.c;
                g0 message = (g0) this.d;
                playerInternal.getClass();
                try {
                    synchronized (message) {}
                    try {
                        message.a.handleMessage(message.d, message.e);
                    } finally {
                        message.b(true);
                    }
                    return;
                } catch (ExoPlaybackException e6) {
                    androidx.media3.common.util.a_2.r("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e6);
                    throw new RuntimeException((Throwable) e6);
                }
            }
            case 28: {
                b();
                return;
            }
            case 19: {
                androidx.work.impl.y workerWrapper = (androidx.work.impl.y) this.c;
                Future future = (com.google.common.util.concurrent.m) this.d;
                if (workerWrapper.s.b_3 instanceof androidx.work.impl.utils.futures.a_2) {
                    future.cancel(true);
                    return;
                }
                return;
            }
            case 18: {
                Runnable runnable2 = (Runnable) this.c;
                androidx.appcompat.app.t param2 = (androidx.appcompat.app.t) this.d;
                try {
                    runnable2.run();
                    return;
                } finally {
                    param2.a();
                }
            }
            case 22: {
                androidx.work.impl.utils.r foregroundRunnable = (androidx.work.impl.utils.r) this.c;
                androidx.work.impl.utils.futures.j foregroundFuture = (androidx.work.impl.utils.futures.j) this.d;
                if (!(foregroundRunnable.b.b_3 instanceof androidx.work.impl.utils.futures.a_2)) {
                    foregroundFuture.k(foregroundRunnable.f.getForegroundInfoAsync());
                    return;
                } else {
                    foregroundFuture.cancel(true);
                    return;
                }
            }
            case 20: {
                ((com.criteo.publisher.adview.m) ((androidx.work.impl.background.greedy.d) this.c).d).P((androidx.work.impl.l) this.d, 3);
                return;
            }
            case 11: {
                com.google.common.collect.O lines = (com.google.common.collect.O) this.d;
                androidx.work.impl.model.c responseHandler = (androidx.work.impl.model.c) this.c;
                androidx.media3.exoplayer.rtsp.m client = (androidx.media3.exoplayer.rtsp.m) responseHandler.d_3;
                androidx.media3.exoplayer.rtsp.m.h(client, lines);
                if (androidx.media3.exoplayer.rtsp.y.b.matcher((CharSequence) lines.get(0)).matches()) {
                    Matcher matcher = androidx.media3.exoplayer.rtsp.y.b.matcher((CharSequence) lines.get(0));
                    androidx.media3.common.util.a_2.e(matcher.matches());
                    String statusText = matcher.group(1);
                    statusText.getClass();
                    int statusCode = Integer.parseInt(statusText);
                    int bodySeparator = lines.indexOf("");
                    androidx.media3.common.util.a_2.e(bodySeparator > 0);
                    List headerLines = lines.subList(1, bodySeparator);
                    HeaderListBuilder headersBuilder = new HeaderListBuilder(6);
                    headersBuilder.addAll(headerLines);
                    androidx.media3.exoplayer.rtsp.n headers = new androidx.media3.exoplayer.rtsp.n(headersBuilder);
                    String body = new com.google.android.exoplayer2.video.b(androidx.media3.exoplayer.rtsp.y.h, 1)
                            .b((Collection) lines.subList(bodySeparator + 1, lines.size()));
                    com.criteo.publisher.model.e response = new com.criteo.publisher.model.e(statusCode, headers, body, 5);
                    androidx.media3.exoplayer.rtsp.n responseHeaders = (androidx.media3.exoplayer.rtsp.n) response.d_3;
                    String cseqText = responseHeaders.c("CSeq");
                    androidx.media3.common.util.a_2.j(cseqText);
                    int cseq = Integer.parseInt(cseqText);
                    androidx.media3.exoplayer.rtsp.z request = (androidx.media3.exoplayer.rtsp.z) androidx.media3.exoplayer.rtsp.m.g(client).get(cseq);
                    if (request == null) {
                        return;
                    }
                    androidx.media3.exoplayer.rtsp.m.g(client).remove(cseq);
                    int status = response.c_3;
                    int method = request.b;
                    Exception error;
                    try {
                        if (status != 200) {
                            if (status != 401) {
                                if (status != 461) {
                                    if (status != 301 && status != 302) {
                                        androidx.media3.exoplayer.rtsp.m.d(client, new RtspMediaSource$RtspPlaybackException(
                                                androidx.media3.exoplayer.rtsp.y.h(method) + " " + status));
                                        return;
                                    }
                                    if (client.r != -1) {
                                        client.r = 0;
                                    }
                                    String location = responseHeaders.c("Location");
                                    if (location == null) {
                                        client.b.U("Redirection without new location.", null);
                                        return;
                                    }
                                    Uri uri = Uri.parse(location);
                                    client.k = androidx.media3.exoplayer.rtsp.y.f(uri);
                                    client.m = androidx.media3.exoplayer.rtsp.y.d(uri);
                                    androidx.media3.exoplayer.rtsp.m.a(client).H(androidx.media3.exoplayer.rtsp.m.c(client), client.n);
                                    return;
                                }
                                String failureMessage = androidx.media3.exoplayer.rtsp.y.h(method) + " " + status;
                                String requestTransport = request.c.c("Transport");
                                androidx.media3.common.util.a_2.j(requestTransport);
                                androidx.media3.exoplayer.rtsp.m.d(client,
                                        method == 10 && !requestTransport.contains("TCP")
                                                ? new RtspMediaSource$RtspUdpUnsupportedTransportException(failureMessage)
                                                : new RtspMediaSource$RtspPlaybackException(failureMessage));
                                return;
                            }
                            if (client.m != null && !client.t) {
                                com.google.common.collect.O authenticateHeaders = responseHeaders.d("WWW-Authenticate");
                                if (authenticateHeaders.isEmpty()) {
                                    throw ParserException.b("Missing WWW-Authenticate header in a 401 response.", null);
                                }
                                for (int index = 0; index < authenticateHeaders.size(); index++) {
                                    client.q = androidx.media3.exoplayer.rtsp.y.e((String) authenticateHeaders.get(index));
                                    if (client.q.a == 2) {
                                        break;
                                    }
                                }
                                androidx.media3.exoplayer.rtsp.m.a(client).G();
                                client.t = true;
                                return;
                            }
                            androidx.media3.exoplayer.rtsp.m.d(client, new RtspMediaSource$RtspPlaybackException(
                                    androidx.media3.exoplayer.rtsp.y.h(method) + " " + status));
                            return;
                        }
                        switch (method) {
                            case 1:
                            case 3:
                            case 7:
                            case 8:
                            case 9:
                            case 11:
                            case 12:
                                return;
                            case 2:
                                responseHandler.D(new androidx.work.impl.model.e(responseHeaders,
                                        androidx.media3.exoplayer.rtsp.E.a((String) response.f)));
                                return;
                            case 4:
                                responseHandler.E(new com.airbnb.lottie.network.c(
                                        androidx.media3.exoplayer.rtsp.y.b(responseHeaders.c("Public"))));
                                return;
                            case 5:
                                responseHandler.F();
                                return;
                            case 6: {
                                String rangeHeader = responseHeaders.c("Range");
                                androidx.media3.exoplayer.rtsp.A range = rangeHeader == null
                                        ? androidx.media3.exoplayer.rtsp.A.c
                                        : androidx.media3.exoplayer.rtsp.A.a(rangeHeader);
                                v0 trackTimings;
                                try {
                                    String timingHeader = responseHeaders.c("");
                                    trackTimings = timingHeader == null
                                            ? com.google.common.collect.O.s()
                                            : androidx.media3.exoplayer.rtsp.B.a(androidx.media3.exoplayer.rtsp.m.c(client), timingHeader);
                                } catch (ParserException parseError) {
                                    trackTimings = com.google.common.collect.O.s();
                                }
                                responseHandler.G(new com.android.billingclient.api.q(range, trackTimings));
                                return;
                            }
                            case 10: {
                                String sessionHeader = responseHeaders.c("Session");
                                String transportHeader = responseHeaders.c("Transport");
                                if (sessionHeader == null || transportHeader == null) {
                                    throw ParserException.b("Missing mandatory session or transport header", null);
                                }
                                androidx.media3.exoplayer.dash.h session = androidx.media3.exoplayer.rtsp.y.c(sessionHeader);
                                responseHandler.H(new androidx.appcompat.app.x(session, 7));
                                return;
                            }
                            default:
                                throw new IllegalStateException();
                        }
                    } catch (ParserException e) {
                        error = e;
                    } catch (IllegalArgumentException e) {
                        error = e;
                    }
                    androidx.media3.exoplayer.rtsp.m.d(client, new RtspMediaSource$RtspPlaybackException(error));
                } else {
                    // Requests sent by the server are answered with status 405
                    Matcher matcher = androidx.media3.exoplayer.rtsp.y.a.matcher((CharSequence) lines.get(0));
                    androidx.media3.common.util.a_2.e(matcher.matches());
                    String methodText = matcher.group(1);
                    methodText.getClass();
                    androidx.media3.exoplayer.rtsp.y.a(methodText);
                    String uriText = matcher.group(2);
                    uriText.getClass();
                    Uri.parse(uriText);
                    int bodySeparator = lines.indexOf("");
                    androidx.media3.common.util.a_2.e(bodySeparator > 0);
                    List headerLines = lines.subList(1, bodySeparator);
                    HeaderListBuilder headersBuilder = new HeaderListBuilder(6);
                    headersBuilder.addAll(headerLines);
                    androidx.media3.exoplayer.rtsp.n requestHeaders = headersBuilder.build();
                    new com.google.android.exoplayer2.video.b(androidx.media3.exoplayer.rtsp.y.h, 1)
                            .b((Collection) lines.subList(bodySeparator + 1, lines.size()));
                    String cseqText = requestHeaders.c("CSeq");
                    cseqText.getClass();
                    int cseq = Integer.parseInt(cseqText);
                    com.criteo.publisher.model.e sender = client.j;
                    androidx.media3.exoplayer.rtsp.m owner = (androidx.media3.exoplayer.rtsp.m) sender.f;
                    com.criteo.publisher.model.e response = new com.criteo.publisher.model.e(405,
                            new HeaderListBuilder(owner.d, owner.n, cseq).build(), "", 5);
                    androidx.media3.exoplayer.rtsp.n responseHeaders = (androidx.media3.exoplayer.rtsp.n) response.d_3;
                    androidx.media3.common.util.a_2.e(responseHeaders.c("CSeq") != null);
                    J responseLinesBuilder = new J();
                    int status = response.c_3;
                    Integer statusObject = status;
                    String reasonPhrase;
                    switch (status) {
                        case 200:
                            reasonPhrase = "";
                            break;
                        case 461:
                            reasonPhrase = "";
                            break;
                        case 500:
                            reasonPhrase = "";
                            break;
                        case 505:
                            reasonPhrase = "";
                            break;
                        case 301:
                            reasonPhrase = "";
                            break;
                        case 302:
                            reasonPhrase = "";
                            break;
                        case 400:
                            reasonPhrase = "";
                            break;
                        case 401:
                            reasonPhrase = "";
                            break;
                        case 404:
                            reasonPhrase = "";
                            break;
                        case 405:
                            reasonPhrase = "";
                            break;
                        case 454:
                            reasonPhrase = "";
                            break;
                        case 455:
                            reasonPhrase = "";
                            break;
                        case 456:
                            reasonPhrase = "";
                            break;
                        case 457:
                            reasonPhrase = "";
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                    responseLinesBuilder.d(androidx.media3.common.util.z.o("", "", statusObject, reasonPhrase));
                    P headerMap = responseHeaders.a();
                    Iterator headerNames = headerMap.g().m_4();
                    while (headerNames.hasNext()) {
                        String headerName = (String) headerNames.next();
                        com.google.common.collect.O headerValues = headerMap.h(headerName);
                        for (int index = 0; index < headerValues.size(); index++) {
                            responseLinesBuilder.d(androidx.media3.common.util.z.o("", headerName, headerValues.get(index)));
                        }
                    }
                    responseLinesBuilder.d("");
                    responseLinesBuilder.d((String) response.f);
                    v0 responseLines = responseLinesBuilder.i();
                    androidx.media3.exoplayer.rtsp.m.h(owner, responseLines);
                    owner.l.c(responseLines);
                    sender.c_3 = Math.max(sender.c_3, cseq + 1);
                }
                return;
            }
            case 16: {
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.c;
                Object event = this.d;
                Context context = (Context) event;
                profileInstallerInitializer.getClass();
                Handler handler2 = Build.VERSION.SDK_INT >= 28 ? androidx.profileinstaller.e.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler2.postDelayed(new androidx.appcompat.app.q(context, 1), ((long) nextInt) + 5000);
                return;
            }
            case 13: {
                androidx.media3.exoplayer.audio.t eventDispatcher = (androidx.media3.exoplayer.audio.t) this.c;
                eventDispatcher.getClass();
                eventDispatcher.b.b.o.e(25, new androidx.media3.exoplayer.A((X) this.d));
                return;
            }
            case 14: {
                androidx.media3.exoplayer.audio.t eventDispatcher = (androidx.media3.exoplayer.audio.t) this.c;
                eventDispatcher.getClass();
                androidx.media3.exoplayer.analytics.h analyticsCollector = eventDispatcher.b.b.t_2;
                androidx.media3.exoplayer.analytics.a_2 eventTime = analyticsCollector.D();
                analyticsCollector.E(eventTime, 1030, new androidx.core.view.i(eventTime, (Exception) this.d, 6));
                return;
            }
            case 15: {
                androidx.media3.exoplayer.audio.t eventDispatcher = (androidx.media3.exoplayer.audio.t) this.c;
                eventDispatcher.getClass();
                androidx.media3.exoplayer.analytics.h analyticsCollector = eventDispatcher.b.b.t_2;
                androidx.media3.exoplayer.analytics.a_2 eventTime = analyticsCollector.D();
                analyticsCollector.E(eventTime, 1019, new androidx.core.view.i(eventTime, (String) this.d, 14));
                return;
            }
            case 7: {
                androidx.media3.exoplayer.audio.t eventDispatcher = (androidx.media3.exoplayer.audio.t) this.c;
                eventDispatcher.getClass();
                androidx.media3.exoplayer.analytics.h analyticsCollector = eventDispatcher.b.b.t_2;
                androidx.media3.exoplayer.analytics.a_2 eventTime = analyticsCollector.D();
                analyticsCollector.E(eventTime, 1012, new androidx.media3.exoplayer.analytics.e(eventTime, (String) this.d, 19));
                return;
            }
            case 10: {
                androidx.media3.exoplayer.hls.playlist.b playlistBundle = (androidx.media3.exoplayer.hls.playlist.b) this.c;
                playlistBundle.k = false;
                playlistBundle.b((Uri) this.d);
                return;
            }
            default:
                Toast.makeText((Activity) this.c, (String) this.d, Toast.LENGTH_SHORT).show();

        }
    }

    private final void a() {
        final ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.c;
        final com.google.common.util.concurrent.m future = (com.google.common.util.concurrent.m) this.d;
        synchronized (constraintTrackingWorker.i) {
            if (constraintTrackingWorker.j) {
                constraintTrackingWorker.k.i(new androidx.work.u());
            } else {
                constraintTrackingWorker.k.k(future);
            }
        }
    }

    private final void b() {
        final BannerHost host = (BannerHost) this.c;
        final ViewGroup viewGroup = host.container;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
            final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            viewGroup.addView((View) this.d, layoutParams);
            viewGroup.setVisibility(View.VISIBLE);
        }
    }
}
