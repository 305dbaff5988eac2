/*
 * Groups many unrelated callback implementations in one class: Lottie network-cache file naming
 * and writing, Glide stream encoding and byte reading, Media3 HLS preparation and ID3 tag peeking,
 * media-player event forwarding, tab-item and menu callbacks, a Task-to-coroutine bridge and
 * WebView boundary delegation. Each instance keeps a single target object in c_3 and a kind code
 * in b_3, both set by the constructor. Every method casts c_3 to the type it expects, so only the
 * methods that match the target given at construction can be called; any other one fails with a
 * ClassCastException. Only onItemClicked, onFavoriteToggled and y branch on b_3.
 */
package com.airbnb.lottie.network;

import android.content.res.AssetManager;
import android.os.SystemClock;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.view.menu.f;
import androidx.appcompat.view.menu.g;
import androidx.appcompat.view.menu.h;
import androidx.appcompat.widget.H0;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.Metadata;
import androidx.media3.common.P;
import androidx.media3.common.util.s;
import androidx.media3.exoplayer.hls.l;
import androidx.media3.exoplayer.hls.r;
import androidx.media3.exoplayer.source.W;
import androidx.media3.exoplayer.source.X;
import androidx.media3.extractor.m;
import androidx.webkit.internal.y;
import androidx.work.impl.n;

import com.garlano.coreprovider.ads.domain.AdUtils;
import com.garlano.ituner.MyApplication;
import com.garlano.ituner.analytics2.EventLogger;
import com.garlano.ituner.application.AppSessionManager;
import com.garlano.ituner.media.player.MediaPlayerController;
import com.garlano.ituner.media.service2.PlaybackPresenter;
import com.garlano.ituner.media.service2.PlayStartLambda;
import com.garlano.ituner.media.service2.PlayableDispatchLambda;
import com.garlano.ituner.media.service2.PlayerInfoLambda;
import com.garlano.ituner.media.service2.PlaybackStateCheckCoroutine;
import com.garlano.ituner.media.service2.ServiceDispatchers;
import com.garlano.ituner.media.service2.StateChangeLambda;
import com.garlano.ituner.media.service2.WrapperPreparedLambda;
import com.garlano.ituner.media.service2.connection.ConnectionCallback;
import com.garlano.ituner.media.service2.session.mapping.SessionKey;
import com.garlano.ituner.usecases.usercontent.UserContentUseCase;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode;
import com.garlano.mytuner.dataprovider.db.objects.Radio;
import com.garlano.mytuner.dataprovider.db.objects.Station;
import com.garlano.mytuner.dataprovider.db.objects.Station2;
import com.garlano.player.playlist.parser.SpeedTestListener;
import com.tordato.countryradios.screens.home.nearme.NearMeFragment;
import com.tordato.countryradios.screens.home.nearme.NearMeUserContentUpdater;
import com.tordato.countryradios.screens.home.nearme.NearMeViewModel;
import com.tordato.countryradios.screens.home.tabitem.TabItemAdapter;
import com.tordato.countryradios.screens.home.tabitem.TabItemListener;
import com.tordato.countryradios.screens.main.MainViewModel;
import com.tordato.countryradios.screens.podcasts.PodcastsFragment;
import com.tordato.countryradios.screens.regions.detail.TaskUtils;
import com.tordato.countryradios.screens.world.filterlist.WorldPlayablesFilterListFragment;
import com.bumptech.glide.load.data.k;
import com.bumptech.glide.load.model.p_2;
import com.bumptech.glide.load.model.q;
import com.bumptech.glide.load.model.w;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.bumptech.glide.load.resource.bitmap.e;
import com.criteo.publisher.model.CdbResponseSlot;
import com.facebook.appevents.j;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.O;
import com.google.common.collect.v0;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import kotlin.i;

import kotlinx.coroutines.E;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class c implements H0, W, y, OnCompleteListener, androidx.viewbinding.a_2,
        TabItemListener, ConnectionCallback, q,
        com.bumptech.glide.load.model.a_2, com.bumptech.glide.load.b, e, com.criteo.publisher.a_2 {

    /**
     * Upper-cases the string, encodes it with the charset in kotlin.text.a_2.a and returns false
     * on the first byte outside 'A'..'Z'. Bytes above 127 are negative in Java, so they also fail
     * the check.
     */
    public static boolean d(String str) {
        for (byte b : str.toUpperCase().getBytes(kotlin.text.a_2.a)) {
            if (b < 'A' || b > 'Z') {
                return false;
            }
        }
        return true;
    }

    public static String o(String url, b extension, boolean isTemp) {
        String suffix = extension.b;
        if (isTemp) {
            suffix = android.support.v4.media.d.z(".temp", suffix);
        }

        String message = url.replaceAll("\\W+", "");
        // Names that are too long are replaced by their MD5 hash.
        int maxLength = 242 - suffix.length();
        // The length limit is 242 minus the suffix length; with a 5-character suffix, a cleaned
        // URL longer than 237 characters is replaced by its 32-character hex digest.
        if (message.length() > maxLength) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] hash = digest.digest(message.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte hash2 : hash) {
                    // %02x writes each signed byte as two lowercase hex digits, so a 16-byte
                    // digest yields exactly 32 characters.
                    sb.append(String.format("%02x", hash2));
                }
                message = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                // If MD5 is unavailable, the name is cut to maxLength characters instead, so
                // distinct long URLs sharing that prefix map to the same file.
                message = message.substring(0, maxLength);
            }
        }

        // The prefix, the cleaned or hashed URL and the suffix are combined through d.k into the
        // final file name.
        return android.support.v4.media.d.k("lottie_cache_", message, suffix);
    }

    /**
     * Copies the whole stream into a file that carries the temporary name for this URL and
     * extension, inside the cache directory, and returns that file. The copy uses a 1 KB buffer
     * until read returns -1.
     */
    public File D(String url, InputStream is, b extension) throws IOException {
        String filename = o(url, extension, true);
        File file = new File(A(), filename);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;

                while ((read = is.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }

                output.flush();
            } finally {
                // The nested finally blocks close the output first and then the input, and the
                // input is closed even if opening the file throws.
                output.close();
            }
        } finally {
            is.close();
        }
        return file;
    }

    /**
     * Returns the cache directory under the cache dir of c_3's b field, creating it when needed.
     * The getClass() call throws a NullPointerException when c_3 is null.
     */
    public File A() {
        n manager = (n) this.c_3;
        manager.getClass();
        File file = new File(manager.b.getCacheDir(), "lottie_network_cache");

        // A plain file occupying the directory's path would make mkdirs fail, so it is deleted
        // first. Because this runs on every call, a directory removed between calls is recreated.
        if (file.isFile()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }

        if (!file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.mkdirs();
        }

        return file;
    }

    /**
     * Looks for a finished (non-temp) cache file for the URL, trying JSON, then ZIP, then GZIP,
     * and returns the first that exists or null if none do. Temporary files written by D are never
     * matched here.
     */
    public File p(String url) {
        File file = new File(A(), o(url, b.JSON, false));
        if (file.exists()) {
            return file;
        }

        file = new File(A(), o(url, b.ZIP, false));
        if (file.exists()) {
            return file;
        }

        file = new File(A(), o(url, b.GZIP, false));
        if (file.exists()) {
            return file;
        }

        return null;
    }

    /**
     * Target object whose type depends on the constructor used; each method casts it to the type
     * it needs.
     */
    public Object c_3;

    /**
     * Kind code fixed at construction; it selects the branch in onItemClicked, onFavoriteToggled
     * and y.
     */
    public final int b_3;

    /**
     * Ignores the playlist argument and invokes j on c_3's u field, passing c_3 itself.
     */
    @Override
    public void j(X playlist) {
        l lVar = (l) this.c_3;
        lVar.u.j(lVar);
    }

    /**
     * With kind 17 the item must be a Radio and c_3 a NearMeFragment; with any other kind it must
     * be a Podcast and c_3 a PodcastsFragment. The podcast path passes a null source to
     * onPlayableClicked.
     */
    @Override
    public void onItemClicked(Station2 station) {
        switch (b_3) {
            case 17: {
                Radio radio = (Radio) station;
                NearMeFragment nearMeFragment = (NearMeFragment) c_3;
                // Formats to the literal source tag "HOMETAB:NEAR_ME".
                String source = String.format("HOMETAB:%s", Arrays.copyOf(new Object[]{"NEAR_ME"}, 1));
                ((MainViewModel) nearMeFragment.mainViewModel.getValue()).onPlayableClicked(radio, source);
                break;
            }
            default: {
                Podcast podcast = (Podcast) station;
                PodcastsFragment podcastsFragment = (PodcastsFragment) c_3;
                MyApplication application = MyApplication.instance;
                AppSessionManager sessionManager = SpeedTestListener.getInstance().sessionManager;
                // Only the first podcast click of the first session is reported.
                if (sessionManager.getSessionCount() <= 1 && !sessionManager.isFirstPodcastClickLogged()) {
                    sessionManager.setFirstPodcastClickLogged();
                    EventLogger analytics = (EventLogger) podcastsFragment.analytics.getValue();
                    timber.log.d.a.a("firstSessionFirstClickInPodcasts()");
                    TaskUtils.logEventOnAll(null, "FIRST_CLICK_PLAY_ITEM_PODCASTS", analytics.sinks);
                }
                ((MainViewModel) podcastsFragment.mainViewModel.getValue()).onPlayableClicked(podcast, null);
                break;
            }
        }
    }

    /**
     * Kind 17 starts NearMeUserContentUpdater asynchronously through E.A on a scope obtained from
     * X.h(vm). Every other kind toggles the podcast favorite directly on the calling thread.
     */
    @Override
    public void onFavoriteToggled(Station2 station) {
        switch (b_3) {
            case 17: {
                Radio radio = (Radio) station;
                NearMeViewModel vm = ((NearMeFragment) c_3).getViewModel();
                E.A(androidx.lifecycle.X.h(vm), null, 0, new NearMeUserContentUpdater(vm, radio, null), 3);
                break;
            }
            default: {
                Podcast podcast = (Podcast) station;
                PodcastsFragment podcastsFragment = (PodcastsFragment) c_3;
                UserContentUseCase userContentUseCase = (UserContentUseCase) podcastsFragment.userContentLazy.getValue();
                userContentUseCase.toggleFavorite(podcast);
                break;
            }
        }
    }

    @Override
    public void g() {
        int kind = this.b_3;
    }

    /**
     * Resumes the continuation held in c_3 with the task's outcome. A continuation can be resumed
     * only once, so this listener must be attached to a single task.
     */
    @Override
    public void onComplete(Task task) {
        Exception e = task.getException();
        kotlinx.coroutines.m continuation = (kotlinx.coroutines.m) this.c_3;
        // The exception is checked first, so a failed task always takes the error path even if it
        // also reports cancellation. A cancelled task without an exception calls l(null), and a
        // successful one resumes with its result.
        if (e == null) {
            if (task.isCanceled()) {
                continuation.l(null);
            } else {
                continuation.resumeWith(task.getResult());
            }
        } else {
            continuation.resumeWith(new i(e));
        }
    }

    /**
     * c_3 holds a WeakReference to the fragment, so the update is dropped once the fragment has
     * been collected. The playing flag and session key are stored on the fragment even while its
     * tab adapter is null, so they are available when an adapter is set.
     */
    @Override
    public void onStateChanged(androidx.work.impl.model.e state) {
        Object referent = ((WeakReference) c_3).get();
        if (referent != null) {
            WorldPlayablesFilterListFragment fragment = (WorldPlayablesFilterListFragment) referent;
            fragment.playing = com.facebook.appevents.p_2.t(state.t());
            SessionKey sessionKey = fragment.sessionKey = j.i(state.s());
            TabItemAdapter adapter = fragment.tabAdapter;
            if (adapter != null) {
                adapter.updatePlaybackState(fragment.playing, sessionKey);
            }
        }
    }

    /**
     * Resets the fragment's playback flag and session key and, when an adapter exists, clears its
     * highlighted item by passing false and null.
     */
    @Override
    public void onDisconnected() {
        Object referent = ((WeakReference) c_3).get();
        if (referent != null) {
            WorldPlayablesFilterListFragment fragment = (WorldPlayablesFilterListFragment) referent;
            fragment.playing = false;
            fragment.sessionKey = null;
            TabItemAdapter adapter = fragment.tabAdapter;
            if (adapter != null) {
                adapter.updatePlaybackState(false, null);
            }
        }
    }

    /**
     * Handles an item hover in a cascading menu. Passing null to removeCallbacksAndMessages drops
     * every pending callback, then the list is searched for the entry whose b is this menu.
     */
    @Override
    public void c(androidx.appcompat.view.menu.n menu, androidx.appcompat.view.menu.p_2 item) {
        h hVar = (h) this.c_3;
        hVar.i.removeCallbacksAndMessages(null);
        ArrayList arrayList = hVar.k;
        int i = -1;
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            if (menu == ((g) arrayList.get(i2)).b) {
                i = i2;
                break;
            }
        }
        if (i != -1) {
            int nextIndex = i + 1;
            // The entry after the matched one is passed to the runnable; when the menu is the last
            // entry, for example index 2 of 3, null is passed.
            g next = nextIndex < arrayList.size() ? (g) arrayList.get(nextIndex) : null;
            f runnable = new f(this, next, item, menu, 0);
            // The runnable runs 200 ms later and is posted with the menu as its token, so l can
            // cancel exactly this pending callback. When the menu is not in the list, nothing is
            // posted, but the earlier callbacks have already been removed.
            long uptimeMillis = SystemClock.uptimeMillis() + 200;
            hVar.i.postAtTime(runnable, menu, uptimeMillis);
        }
    }

    /**
     * Cancels only the callbacks posted with this menu as their token, leaving those for other
     * menus queued.
     */
    @Override
    public void l(androidx.appcompat.view.menu.n menu, androidx.appcompat.view.menu.p_2 item) {
        ((h) this.c_3).i.removeCallbacksAndMessages(menu);
    }

    /**
     * Calls the listener's b with 1 first, then passes the slot's h value to a.
     */
    @Override
    public void h(CdbResponseSlot cdbResponseSlot) {
        com.criteo.publisher.g listener = ((com.criteo.publisher.g) this.c_3);
        listener.b(1);
        listener.a(cdbResponseSlot.h);
    }

    /**
     * Calls the listener's b with 2 and passes no slot.
     */
    @Override
    public void i() {
        ((com.criteo.publisher.g) this.c_3).b(2);
    }

    /**
     * Stores only the kind; c_3 stays null and the flag is not kept.
     */
    public c(int kind, boolean flag) {
        this.b_3 = kind;
    }

    /**
     * General constructor: stores the target and the kind the caller chooses.
     */
    public c(Object target, int kind) {
        this.b_3 = kind;
        this.c_3 = target;
    }

    /**
     * Sets kind 16 and keeps the button as the target.
     */
    public c(ConstraintLayout layout, Button button) {
        this.b_3 = 16;
        this.c_3 = button;
    }

    /**
     * Kind 28 gets an empty LinkedHashMap as its target; every other kind gets a new s built with
     * 10.
     */
    public c(int kind) {
        this.b_3 = kind;
        switch (kind) {
            case 28:
                this.c_3 = new LinkedHashMap<>();
                return;
            default:
                this.c_3 = new s(10);
                return;
        }
    }

    /**
     * Sets kind 8 and stores the result of O.p over the given view ids.
     */
    public c(v0 viewIds) {
        this.b_3 = 8;
        this.c_3 = O.p(viewIds);
    }

    /**
     * Writes the input stream into the file and returns true only after every byte is written and
     * the stream is closed. An IOException returns false and is logged only when debug logging is
     * enabled for the "StreamEncoder" tag. The input stream itself is not closed here.
     */
    @Override
    public boolean v(Object data, File file, com.bumptech.glide.load.g options) {
        InputStream is = (InputStream) data;
        com.bumptech.glide.load.engine.bitmap_recycle.f arrayPool = (com.bumptech.glide.load.engine.bitmap_recycle.f) this.c_3;
        int read;
        // The 64 KB buffer is borrowed from the array pool in c_3 and is returned in the finally
        // block, so it goes back to the pool whether the copy succeeds or fails.
        byte[] buffer = (byte[]) arrayPool.c(65536, byte[].class);
        OutputStream os = null;
        boolean z = false;
        try {
            os = new FileOutputStream(file);
            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            os.close();
            z = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
            arrayPool.g(buffer);
        }
        return z;
    }

    /**
     * Java evaluates operands left to right, so the first byte read becomes the high byte: bytes
     * 0xFF then 0xD8 give 0xFFD8, which is 65496.
     */
    @Override
    public int b() throws IOException {
        return f() << 8 | f();
    }

    /**
     * Returns one byte from the stream in c_3 as a value from 0 to 255. At end of stream it throws
     * instead of returning -1, so callers never see -1.
     */
    @Override
    public short f() throws IOException {
        int read = ((InputStream) this.c_3).read();
        if (read == -1) {
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        }
        return (short) read;
    }

    /**
     * Loops because one read may return fewer bytes than requested. If 10 bytes are requested and
     * only 4 remain, it returns 4. When byteCount is 0 the loop never runs and 0 is returned
     * without an exception.
     */
    public int C(int byteCount, byte[] buffer) throws IOException {
        int totalRead = 0;
        int lastRead = 0;
        for (; totalRead < byteCount; totalRead += lastRead) {
            lastRead = ((InputStream) this.c_3).read(buffer, totalRead, byteCount - totalRead);
            if (lastRead == -1) {
                break;
            }
        }
        // The exception is thrown only when the stream was already at its end and nothing was
        // read; a partial read returns its count.
        if (totalRead == 0 && lastRead == -1) {
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        }
        return totalRead;
    }

    /**
     * Returns the number of bytes actually skipped, which is less than total only when the stream
     * ends. A negative request skips nothing. For example, if skip moves 60 of 100 bytes and then
     * returns 0, single-byte reads cover the remaining 40 until the end of the stream.
     */
    @Override
    public long skip(long total) throws IOException {
        if (total < 0L) {
            return 0L;
        }
        long remaining = total;
        while (remaining > 0L) {
            InputStream stream = (InputStream) this.c_3;
            long skipped = stream.skip(remaining);
            if (skipped > 0L) {
                remaining -= skipped;
                continue;
            }
            // skip() made no progress: fall back to reading a single byte.
            if (stream.read() == -1) {
                break;
            }
            remaining -= 1L;
        }
        return total - remaining;
    }

    /**
     * Builds a loader over the AssetManager in c_3 and passes this instance as its fetcher
     * factory, so m supplies the fetchers.
     */
    @Override
    public p_2 K0(w multiFactory) {
        return new com.bumptech.glide.load.model.b(0, (AssetManager) this.c_3, this);
    }

    /**
     * Called for each asset path; it returns a k fetcher created with the asset manager, the path
     * and 1.
     */
    @Override
    public com.bumptech.glide.load.data.e m(AssetManager assetManager, String str) {
        return new k(assetManager, str, 1);
    }

    private final void t() {
    }

    private final void u() {
    }

    /**
     * Runs when playback completes and does nothing while the controller's cachedSession is null.
     * It logs the current playable, clears the volume-increased flag and launches
     * PlayableDispatchLambda on the background dispatcher.
     */
    public void s() {
        com.android.billingclient.api.c session = ((MediaPlayerController) this.c_3).cachedSession;
        if (session != null) {
            com.google.firebase.crashlytics.c crashlytics = com.google.firebase.crashlytics.c.a();
            PlaybackPresenter presenter = (PlaybackPresenter) session.c_3;
            String message = "onCompletion()   playable=" + presenter.currentPlayable;
            crashlytics.b(message);
            presenter.volumeIncreased.set(false);
            E.A(presenter, ServiceDispatchers.backgroundDispatcher, 0, new PlayableDispatchLambda(presenter, null), 2);
        }
    }

    /**
     * Logs the buffering change with the playable's media ID, or null when none is set. It then
     * launches a state check on the state dispatcher.
     */
    public void q(boolean buffering) {
        com.android.billingclient.api.c session = ((MediaPlayerController) this.c_3).cachedSession;
        if (session != null) {
            com.google.firebase.crashlytics.c crashlytics = com.google.firebase.crashlytics.c.a();
            PlaybackPresenter presenter = (PlaybackPresenter) session.c_3;
            Station2 playable = presenter.currentPlayable;
            String message = "onBufferingChanged(" + buffering + ")   playable=" + (playable != null ? playable.getMediaID() : null);
            crashlytics.b(message);
            // The favorite status is read on the calling thread before the coroutine starts, so
            // the coroutine works with that value.
            boolean isFavorite = presenter.isFavorite(presenter.currentPlayable);
            E.A(presenter, ServiceDispatchers.stateDispatcher, 0, new PlaybackStateCheckCoroutine(presenter, buffering, isFavorite, null), 2);
        }
    }

    /**
     * Kind 7 counts down prepared children of c_3. Every other kind handles the player's prepared
     * event for the presenter in cachedSession's c_3.
     */
    public void y() {
        switch (b_3) {
            case 7: {
                l lVar = (l) this.c_3;
                // Each call decrements the pending count v, and the combined groups are built only
                // when it reaches zero or below.
                int i = lVar.v - 1;
                lVar.v = i;
                if (i <= 0) {
                    // The first pass sums each child's group count K.a to size the array exactly;
                    // h() is called before every access to K.
                    int L = 0;
                    for (r r2 : lVar.x) {
                        r2.h();
                        L += r2.K.a;
                    }
                    // The second pass copies the groups in child order: children with 2 and 3
                    // groups fill indices 0–1 and 2–4 of a 5-entry array. The result is stored in
                    // w before u is notified through e.
                    P[] ret = new P[L];
                    r[] x1 = lVar.x;
                    int index = 0;
                    for (r r2 : x1) {
                        r2.h();
                        int length = r2.K.a;
                        for (int i2 = 0; i2 < length; i2++) {
                            r2.h();
                            ret[index] = r2.K.a(i2);
                            index++;
                        }
                    }
                    lVar.w = new androidx.media3.exoplayer.source.g0(ret);
                    lVar.u.e(lVar);
                }
                break;
            }
            default: {
                // currentPlayable is read once, so the analytics event and both coroutines refer
                // to the same playable. playStartTime is cleared before the events are logged.
                com.android.billingclient.api.c session = ((MediaPlayerController) this.c_3).cachedSession;
                if (session != null) {
                    PlaybackPresenter presenter = (PlaybackPresenter) session.c_3;
                    Station currentPlayable = presenter.currentPlayable;
                    timber.log.b logger = timber.log.d.a;
                    logger.a("onPrepared()");
                    com.google.firebase.crashlytics.c crashlytics = com.google.firebase.crashlytics.c.a();
                    Station2 playable = presenter.currentPlayable;
                    String message = "onPrepared() => " + (playable != null ? playable.getMediaID() : null);
                    crashlytics.b(message);
                    presenter.playStartTime = null;
                    EventLogger analytics = presenter.analytics;
                    // A success event is logged only for a Radio or a PodcastEpisode; any other
                    // playable logs none.
                    if (currentPlayable instanceof Radio) {
                        analytics.getClass();
                        logger.a("radioPlayStartSuccess()");
                        TaskUtils.logEventOnAll(null, "V3_RADIO_PLAY_SUCCESS", analytics.sinks);
                    } else if (currentPlayable instanceof PodcastEpisode) {
                        analytics.getClass();
                        logger.a("podcastPlayStartSuccess()");
                        TaskUtils.logEventOnAll(null, "V3_PODCAST_PLAY_SUCCESS", analytics.sinks);
                    }
                    MediaPlayerController player = presenter.player;
                    // Position, duration and the playing state are read once, and both coroutines
                    // receive this same snapshot.
                    long currentPosition = player.getCurrentPosition();
                    long duration = player.getDuration();
                    boolean playing = player.isPlaying();
                    E.A(presenter, ServiceDispatchers.backgroundDispatcher, 0, new WrapperPreparedLambda(presenter, currentPlayable, null, playing), 2);
                    boolean isFavorite = presenter.isFavorite(presenter.currentPlayable);
                    PlaybackPresenter sessionPresenter = (PlaybackPresenter) session.c_3;
                    E.A(sessionPresenter, ServiceDispatchers.mainDispatcher, 0, new PlayStartLambda(playing, sessionPresenter, currentPosition, isFavorite, duration, null), 2);
                }
                break;
            }
        }
    }

    /**
     * Reads the playing state from the player in c_3, logs it with the media ID, and launches
     * PlayerInfoLambda on the state dispatcher with the favorite status read beforehand.
     */
    public void x() {
        MediaPlayerController player = (MediaPlayerController) this.c_3;
        com.android.billingclient.api.c session = player.cachedSession;
        if (session != null) {
            boolean playing = player.isPlaying();
            timber.log.d.a.a(AdUtils.concatBoolean("onPlayPauseChanged() => ", playing));
            com.google.firebase.crashlytics.c crashlytics = com.google.firebase.crashlytics.c.a();
            PlaybackPresenter presenter = (PlaybackPresenter) session.c_3;
            Station2 playable = presenter.currentPlayable;
            String message = "onPlayPauseChanged(" + playing + ")   playable=" + (playable != null ? playable.getMediaID() : null);
            crashlytics.b(message);
            boolean isFavorite = presenter.isFavorite(presenter.currentPlayable);
            E.A(presenter, ServiceDispatchers.stateDispatcher, 0, new PlayerInfoLambda(presenter, playing, isFavorite, null), 2);
        }
    }

    /**
     * Reads position, duration and the playing state from the presenter's player and sends them,
     * with the favorite status, to StateChangeLambda on the main dispatcher.
     */
    public void z() {
        com.android.billingclient.api.c session = ((MediaPlayerController) this.c_3).cachedSession;
        if (session != null) {
            PlaybackPresenter presenter = (PlaybackPresenter) session.c_3;
            long currentPosition = presenter.player.getCurrentPosition();
            MediaPlayerController mediaPlayerController = presenter.player;
            long duration = mediaPlayerController.getDuration();
            boolean playing = mediaPlayerController.isPlaying();
            // Passes 4 when the player is playing and 5 otherwise.
            int state = playing ? 4 : 5;
            boolean isFavorite = presenter.isFavorite(presenter.currentPlayable);
            PlaybackPresenter sessionPresenter = (PlaybackPresenter) session.c_3;
            E.A(sessionPresenter, ServiceDispatchers.mainDispatcher, 0, new StateChangeLambda(sessionPresenter, state, currentPosition, isFavorite, duration, playing, null), 2);
        }
    }

    /**
     * Forwards to the provider factory in c_3 without changing the result.
     */
    @Override
    public String[] a() {
        return ((WebViewProviderFactoryBoundaryInterface) this.c_3).getSupportedFeatures();
    }

    /**
     * This and the next two methods wrap the object the factory returns via util.a_2.b, under the
     * boundary interface class named in each call.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webview) {
        return (WebViewProviderBoundaryInterface) org.chromium.support_lib_boundary.util.a_2.b(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.c_3).createWebView(webview));
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) org.chromium.support_lib_boundary.util.a_2.b(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.c_3).getStatics());
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) org.chromium.support_lib_boundary.util.a_2.b(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.c_3).getWebkitToCompatConverter());
    }

    /**
     * Returns the decoded first ID3 tag, or null when the input is shorter than 10 bytes or does
     * not start with one. Each tag is only peeked, never read.
     */
    public Metadata B(m input, androidx.media3.extractor.metadata.id3.a_2 decoderFactory) throws IOException {
        s scratch = (s) this.c_3;
        Metadata metadata = null;
        int totalPeeked = 0;
        // Peek over consecutive ID3 tags; only the first one is decoded.
        while (true) {
            try {
                // Too few bytes for another 10-byte header ends the scan instead of failing.
                input.peekFully(scratch.a, 0, 10, false);
            } catch (EOFException e) {
                break;
            }
            scratch.H(0);
            // 4801587 is "ID3" read as a 24-bit integer.
            if (scratch.y() != 4801587) {
                break;
            }
            // Skips the 3 bytes that follow the identifier, so u() reads the size field that ends
            // the 10-byte header.
            scratch.I(3);
            int frameSize = scratch.u();
            int tagSize = frameSize + 10;
            // Only the first tag is copied, as its header plus body, and decoded; later tags are
            // stepped over by peeking past their bodies.
            if (metadata == null) {
                byte[] id3Data = new byte[tagSize];
                System.arraycopy(scratch.a, 0, id3Data, 0, 10);
                input.peekFully(id3Data, 10, frameSize, false);
                metadata = new androidx.media3.extractor.metadata.id3.c(decoderFactory).H(tagSize, id3Data);
            } else {
                input.d(frameSize, false);
            }
            // totalPeeked sums header plus body for every matched tag. Bodies of 100 and 50 give
            // 110 + 60 = 170.
            totalPeeked += tagSize;
        }
        // After the scan, input.h is set to 0 and input.d is called with the combined size of all
        // matched tags.
        input.h = 0;
        input.d(totalPeeked, false);
        return metadata;
    }
}
