/*
 * One class serving many unrelated callback roles. Each constructor records a role number in type
 * and the object that role works on in target. Every role method casts target to the class it
 * expects, so calling a method meant for another role throws ClassCastException. Roles include a
 * locked event recorder, a big-endian byte reader, DASH and RTSP media callbacks, favorites-screen
 * listeners, window-inset handling and request matching.
 */
package de.pellatec.truth;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputContentInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader;
import com.tordato.radios.ve.R;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.welnevo.P2;
import com.welnevo.Q2;
import com.welnevo.q4;
import com.google.android.exoplayer2.source.dash.DashMediaSource;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.WeakHashMap;

public final class Wrapper implements androidx.core.view.z, androidx.media3.exoplayer.video.p_2, androidx.core.view.accessibility.s, com.android.volley.n, androidx.viewbinding.a_2, com.tordato.countryradios.screens.home.tabitem.TabItemListener, com.bumptech.glide.load.model.q, com.bumptech.glide.load.resource.bitmap.e, com.bumptech.glide.manager.h, com.google.android.exoplayer2.upstream.v {
    /**
     * Role 25 with a null target. logDebug and logWarning use its target as their logger and stay
     * silent while it is null.
     */
    public static final Wrapper DEFAULT = new Wrapper(25);
    // Selects which of the merged roles this instance plays; target holds the object of that role.
    public final int type;
    public Object target;

    /**
     * Leaves target null until it is assigned directly.
     */
    public Wrapper(int i) {
        this.type = i;
    }

    /**
     * Builds a RadioRepository as target from the arguments plus a fresh context helper and
     * connectivity wrapper. When launchOnStart is true, it schedules a SingleRunSuspendAction on
     * the primary cache scheduler, passing this wrapper. The launch comes after target is set, so
     * the action sees the repository.
     */
    public Wrapper(Context context, com.garlano.mytunerlib.heartbeat.AwardSettings awardSettings, com.google.firebase.inappmessaging.display.internal.injection.modules.g firebaseModule, com.garlano.mytunerlib.repository.context.SdkStartupFunction sdkStartupFunction, boolean launchOnStart, com.garlano.mytunerlib.item.ListLambda listLambda) {
        this.type = 12;
        androidx.work.impl.model.c contextHelper = new androidx.work.impl.model.c(context, 10);
        com.garlano.mytunerlib.billing.connectivity.ConnectivityWrapper connectivityWrapper = new com.garlano.mytunerlib.billing.connectivity.ConnectivityWrapper(context);
        this.target = new com.garlano.mytunerlib.injection.RadioRepository(context, awardSettings, firebaseModule, contextHelper, connectivityWrapper, sdkStartupFunction, listLambda);
        com.garlano.mytunerlib.stations.key.load.TaskScheduler scheduler = com.garlano.mytunerlib.playlist.CacheHolder.getPrimaryCache();
        if (launchOnStart) {
            com.garlano.mytunerlib.stations.key.load.TaskScheduler.launch(scheduler, null, new com.garlano.mytunerlib.sync.SingleRunSuspendAction(this, null), 3);
        }
    }

    public Wrapper(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Event-recorder role. The list is both the event store and the monitor every event method
     * locks on.
     */
    public Wrapper() {
        this.type = 21;
        this.target = new java.util.ArrayList();
    }

    public Wrapper(androidx.room.v database) {
        this.type = 0;
        this.target = database;
        new com.obrazo.sdk.database.dao.c(database, 8);
        new androidx.work.impl.model.r(database, 24);
        new com.obrazo.sdk.database.dao.b(database, 12);
        new com.obrazo.sdk.database.dao.b(database, 13);
    }


    public Wrapper(RelativeLayout relativeLayout, MainActivityDynamicHeader mainActivityDynamicHeader) {
        this.type = 13;
        this.target = mainActivityDynamicHeader;
    }

    /**
     * The textView must not be null; target holds an emoji2 helper wrapping it.
     */
    public Wrapper(TextView textView) {
        this.type = 4;
        com.google.firebase.b.h(textView, "textView cannot be null");
        this.target = new androidx.emoji2.viewsintegration.g(textView);
    }

    /**
     * The cast happens here, so an argument that is not an InputContentInfo fails at construction
     * rather than in requestPermission.
     */
    public Wrapper(Object contentInfo) {
        this.type = 3;
        this.target = (InputContentInfo) contentInfo;
    }

    /**
     * Sets the caller's buffer to big-endian, so its order also changes for any other reader of
     * the same buffer.
     */
    public Wrapper(java.nio.ByteBuffer byteBuffer) {
        this.type = 17;
        this.target = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    public static void logDebug(String format, Object... args) {
        com.fyber.inneractive.sdk.ignite.j logger = (com.fyber.inneractive.sdk.ignite.j) DEFAULT.target;
        if (logger != null) {
            logger.d(format, args);
        }
    }

    public static void logWarning(String format, Object... args) {
        com.fyber.inneractive.sdk.ignite.j logger = (com.fyber.inneractive.sdk.ignite.j) DEFAULT.target;
        if (logger != null) {
            logger.w(format, args);
        }
    }

    @Override
    public final com.bumptech.glide.load.model.p_2 K0(com.bumptech.glide.load.model.w factory) {
        return new com.bumptech.glide.load.model.b((Resources) this.target, factory.b(Uri.class, InputStream.class));
    }

    /**
     * Forwards a cancelled load to the DashMediaSource; the released flag is not passed on.
     */
    @Override
    public final void a(com.google.android.exoplayer2.upstream.x loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        ((DashMediaSource) this.target).onLoadCanceled((com.google.android.exoplayer2.upstream.C) loadable, elapsedRealtimeMs, loadDurationMs);
    }

    /**
     * Compares by identity, so an equal but distinct tag does not match. A null target matches
     * requests whose tag is null.
     */
    @Override
    public final boolean apply(com.android.volley.l request) {
        return request.getTag() == this.target;
    }

    /**
     * Reads two unsigned bytes, high byte first. Java evaluates the left operand first, so bytes
     * 0x12 then 0x34 give 0x1234, which is 4660. With one byte left, that byte is consumed before
     * the second read throws.
     */
    @Override
    public final int b() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        return f() << 8 | f();
    }

    /**
     * Passes the target WindowManager's default display to the listener.
     */
    @Override
    public final void c(com.garlano.coreprovider.billing.MultiTypeListener multiTypeListener) {
        multiTypeListener.e(((WindowManager) this.target).getDefaultDisplay());
    }

    @Override
    public final void d(com.google.android.exoplayer2.upstream.x loadable, long elapsedRealtimeMs, long loadDurationMs) {
        ((DashMediaSource) this.target).onUtcTimestampLoadCompleted((com.google.android.exoplayer2.upstream.C) loadable, elapsedRealtimeMs, loadDurationMs);
    }

    /**
     * Returns the DashMediaSource's decision for a failed timestamp load; errorCount is not passed
     * on.
     */
    @Override
    public final com.google.android.exoplayer2.upstream.w e(com.google.android.exoplayer2.upstream.x loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        return ((DashMediaSource) this.target).onUtcTimestampLoadError((com.google.android.exoplayer2.upstream.C) loadable, elapsedRealtimeMs, loadDurationMs, error);
    }

    @Override
    public final short f() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        java.nio.ByteBuffer byteBuffer = (java.nio.ByteBuffer) this.target;
        if (byteBuffer.remaining() < 1) {
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        }
        return (short) (byteBuffer.get() & 255);
    }

    @Override
    public final void g() {
        com.facebook.appevents.iap.l.f((com.tordato.countryradios.screens.home.favorites.FavoritesFragment2) this.target).o(new androidx.navigation.a_2(R.id.action_global_to_reorder_favorites));
    }

    @Override
    public final void h() {
    }

    /**
     * Does nothing when the insets equal the stored ones, which avoids repeated relayouts.
     * Otherwise it stores them, records whether their d() value is positive, and marks the layout
     * will-not-draw only when that flag is false and there is no background. The insets are
     * returned unconsumed.
     */
    @Override
    public final androidx.core.view.K0 i(View view, androidx.core.view.K0 insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        if (!Objects.equals(coordinatorLayout.p, insets)) {
            coordinatorLayout.p = insets;
            boolean hasTopInset = insets.d() > 0;
            coordinatorLayout.q = hasTopInset;
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            androidx.core.view.I0 insetsImpl = insets.a;
            if (!insetsImpl.m()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = androidx.core.view.f0.a;
                    if (!childAt.getFitsSystemWindows()) {
                        continue;
                    } else if (((androidx.coordinatorlayout.widget.d) childAt.getLayoutParams()).a != null) {
                        if (insetsImpl.m()) {
                            break;
                        }
                    } else {
                        continue;
                    }
                }
            }
            // Relayout is requested so children pick up the new insets.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Stores the event before returning it, so callers get the same instance the list holds.
     */
    public final Q2 createEvent(String name, P2[] params, long timestamp) {
        Q2 event = new Q2(name, params, timestamp, 0);
        recordEvent(event);
        return event;
    }

    /**
     * Runs the favorite change asynchronously in the favorites view model's scope rather than on
     * the caller's thread.
     */
    @Override
    public final void onFavoriteToggled(com.garlano.mytuner.dataprovider.db.objects.Station2 station) {
        com.tordato.countryradios.screens.home.favorites.FavoritesViewModel favoritesViewModel = (com.tordato.countryradios.screens.home.favorites.FavoritesViewModel) ((com.tordato.countryradios.screens.home.favorites.FavoritesFragment2) this.target).favoritesViewModelLazy.getValue();
        kotlinx.coroutines.E.A(androidx.lifecycle.X.h(favoritesViewModel), null, 0, new com.tordato.countryradios.screens.home.favorites.ApplyFavoriteChangeTask(favoritesViewModel, station, null), 3);
    }

    public String serializeEvents() {
        String str;
        // Holds the list lock while serializing, so no add or clear runs mid-read.
        synchronized (((ArrayList) this.target)) {
            str = Q2.a((ArrayList) this.target);
        }
        return str;
    }

    public void recordEvent(Q2 event) {
        synchronized (((ArrayList) this.target)) {
            q4.f("EventRecorderImpl", "recordEvent: " + event.a);
            ((ArrayList) this.target).add(event);
        }
    }

    /**
     * Merges repeats of the same exception. The last event is read under the lock; if it is an
     * EXCEPTION whose hashCode equals that of the new event, its counter is raised and written
     * back at the last index. Otherwise the new event is appended. For example, the same error
     * twice in a row gives one event with a raised counter, while any other event in between
     * starts a new entry.
     */
    public void recordException(Exception exception, long timestamp) {
        Q2 lastEvent;

        ArrayList events = (ArrayList) this.target;
        synchronized (events) {
            if (((ArrayList) this.target).isEmpty()) {
                lastEvent = null;
            } else {
                java.util.ArrayList currentEvents = (ArrayList) this.target;
                lastEvent = (Q2) currentEvents.get(currentEvents.size() - 1);
            }
        }

        P2 messageParam = new P2("MESSAGE", exception.getMessage());
        // getCanonicalName returns null for anonymous and local classes, so CLASS_NAME can be
        // null.
        P2 classNameParam = new P2("CLASS_NAME", exception.getClass().getCanonicalName());
        Q2 exceptionEvent = new Q2("EXCEPTION", new P2[]{messageParam, classNameParam}, timestamp, 1);
        if (lastEvent == null || !lastEvent.a.equals("EXCEPTION")) {
            recordEvent(exceptionEvent);
        } else if (lastEvent.hashCode() == exceptionEvent.hashCode()) {
            // Same exception as the last recorded one: bump its counter instead of adding a new event.
            lastEvent.d++;
            ArrayList updatedEvents = (ArrayList) this.target;
            synchronized (updatedEvents) {
                ((ArrayList) this.target).set(((ArrayList) this.target).size() - 1, lastEvent);
            }
        } else {
            recordEvent(exceptionEvent);
        }
    }

    public void clearEvents() {
        synchronized (((ArrayList) this.target)) {
            ((ArrayList) this.target).clear();
        }
    }

    /**
     * Moves one page back from the view's current item with smooth scrolling, but only while the
     * pager's t flag is set. It returns true either way.
     */
    @Override
    public final boolean q(View view) {
        int currentItem = ((ViewPager2) view).getCurrentItem() - 1;
        ViewPager2 viewPager2 = (ViewPager2) ((com.criteo.publisher.tasks.c) this.target).f_3;
        if (viewPager2.t) {
            viewPager2.c(currentItem, true);
        }
        return true;
    }

    @Override
    public final void onItemClicked(com.garlano.mytuner.dataprovider.db.objects.Station2 station) {
        // Builds the source label "HOMETAB:FAVORITES".
        String source = String.format("HOMETAB:%s", Arrays.copyOf(new Object[]{"FAVORITES"}, 1));
        ((com.tordato.countryradios.screens.main.MainViewModel) ((com.tordato.countryradios.screens.home.favorites.FavoritesFragment2) this.target).mainViewModelLazy.getValue()).a(station, source);
    }

    /**
     * Skips at most what remains. For example, 10 bytes remaining and n = 25 moves the position by
     * 10 and returns 10.
     */
    @Override
    public final long skip(long n) {
        java.nio.ByteBuffer byteBuffer = (java.nio.ByteBuffer) this.target;
        int skipped = (int) Math.min(byteBuffer.remaining(), n);
        ((Buffer) byteBuffer).position(byteBuffer.position() + skipped);
        return skipped;
    }

    /**
     * Logs the error, then posts it to the renderer's event handler. With no handler, the error is
     * only logged.
     */
    public void onAudioSinkError(Exception error) {
        androidx.media3.common.util.a_2.r("MediaCodecAudioRenderer", "Audio sink error", error);
        androidx.media3.exoplayer.audio.t dispatcher = ((androidx.media3.exoplayer.audio.Q) this.target).I0;
        Handler handler = dispatcher.a;
        if (handler != null) {
            handler.post(new androidx.media3.exoplayer.audio.o(dispatcher, error, 1));
        }
    }

    @Override
    public final String toString() {
        // Only role 18 adds its fragment to the text; every other role uses Object.toString.
        switch (this.type) {
            case 18:
                return super.toString() + "{fragment=" + ((com.bumptech.glide.manager.f) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Clears p before calling u(), so u() sees the updated state.
     */
    public void onSeekingUnsupported() {
        androidx.media3.exoplayer.rtsp.t source = (androidx.media3.exoplayer.rtsp.t) this.target;
        source.p = false;
        source.u();
    }

    /**
     * The duration comes from stopTimeMs minus startTimeMs; for example, 1000 and 5000 pass 4000
     * to the conversion. When stopTimeMs equals the sentinel -9223372036854775807 (Long.MIN_VALUE
     * + 1), p becomes false and q true; otherwise the reverse. r is always cleared before u().
     */
    public void onSourceInfoRefreshed(androidx.media3.exoplayer.rtsp.A timing) {
        long startTimeMs = timing.a;
        long stopTimeMs = timing.b;
        long durationUs = androidx.media3.common.util.z.M(stopTimeMs - startTimeMs);
        androidx.media3.exoplayer.rtsp.t source = (androidx.media3.exoplayer.rtsp.t) this.target;
        source.o = durationUs;
        source.p = stopTimeMs != -9223372036854775807L;
        source.q = stopTimeMs == -9223372036854775807L;
        source.r = false;
        source.u();
    }

    public void requestPermission() {
        ((InputContentInfo) this.target).requestPermission();
    }
}
