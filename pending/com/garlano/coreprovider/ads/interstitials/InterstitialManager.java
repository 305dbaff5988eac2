/*
 * Keeps one load request per configured interstitial placement, loads ads for them through the
 * placements object, and shows the loaded one with the highest priority. The constructor builds
 * the request list in configuration order. loadAll and tryLoad decide from each request's state
 * and timestamps whether to call load, and scheduleLoad reposts retries on the handler, keyed by
 * the request. show plays a loaded ad or forces a reload, and stop resets every request and
 * cancels every pending post. load does nothing unless started is true, and tryLoad, scheduleLoad
 * and show also return early while activity is null.
 */
package com.garlano.coreprovider.ads.interstitials;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.constraintlayout.core.g;
import androidx.media3.exoplayer.source.B;
import androidx.work.impl.model.e;
import androidx.work.impl.model.n;

import com.android.billingclient.api.q;
import com.garlano.coreprovider.ads.domain.InterstitialAdsConfiguration;
import com.garlano.coreprovider.ads.listeners.AdCallback;
import com.garlano.coreprovider.ads.listeners.AdLoadListener;
import com.garlano.coreprovider.consent.ConsentManager2;
import com.garlano.ituner.ad.AdManager;
import com.tordato.radios.ve.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.internal.m;

import io.valnetra.c;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.o;

import timber.log.d;

public final class InterstitialManager {

    /**
     * These values match the request states that RequestInfo.toString prints as NOT_LOADED (1),
     * LOADING (2) and LOADED (3), and they serve both for requests and for this manager's own
     * state.
     */
    private static final int STATE_NULL = 1;
    private static final int STATE_SHOWING = 2;
    private static final int STATE_SHOWN = 3;

    public final boolean debugMode;
    public final boolean adsEnabled;
    public final n placements;
    public final c frequencyRules;
    public final ConsentManager2 consent;
    public final AdLoadListener adListener;
    public final AdCallback callback;
    public final e preferences;
    /**
     * Holds one entry per configuration, in the order of the placements list, and is built once in
     * the constructor.
     */
    public final ArrayList<RequestInfo> requests;
    public Activity activity;

    public int state;
    public boolean started;
    /**
     * Stays true until an ad is shown, and stop sets it back; logNextInterstitial reports "now"
     * while it holds.
     */
    public boolean sessionJustStarted;
    /**
     * Bound to the constructing thread's looper; retries are posted with their RequestInfo as the
     * token, so they can be cancelled per request.
     */
    public final Handler handler;

    public InterstitialManager(final boolean debugMode, final boolean adsEnabled, final n placements, final c frequencyRules,
                        final ConsentManager2 consent, final e preferences, final AdLoadListener adListener,
                        final AdCallback callback) {
        this.debugMode = debugMode;
        this.adsEnabled = adsEnabled;
        this.placements = placements;
        this.frequencyRules = frequencyRules;
        this.consent = consent;
        this.preferences = preferences;
        this.adListener = adListener;
        this.callback = callback;
        // The zapping click counter starts at zero for each new manager, and a null preferences
        // object skips the reset.
        SharedPreferences sharedPreferences = (SharedPreferences) preferences.c_3;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(((Resources) preferences.b).getString(R.string.pref_key_other_zapping_click_count), 0);
            editor.apply();
        }
        // Each configuration contributes its nickname, which becomes the RequestInfo name and
        // later the key that load looks up in the placements list.
        final List<InterstitialAdsConfiguration> configs = (List<InterstitialAdsConfiguration>) placements.c_3;
        ArrayList destination = new ArrayList<>(o.E(configs, 10));
        final Iterator iterator = configs.iterator();
        while (iterator.hasNext()) {
            destination.add(((InterstitialAdsConfiguration) iterator.next()).nickname);
        }
        ArrayList requestInfos = new ArrayList(o.E(destination, 10));
        final Iterator iterator2 = destination.iterator();
        while (iterator2.hasNext()) {
            requestInfos.add(new RequestInfo((String) iterator2.next()));
        }
        requests = requestInfos;
        state = STATE_NULL;
        sessionJustStarted = true;
        // Looper.myLooper() is null on a thread without a looper, so the manager must be built on
        // a looper thread such as the main one.
        this.handler = new Handler(Looper.myLooper());
    }

    /**
     * Reports failure to the callback when not started; otherwise it shows the request and sets
     * the manager state back to STATE_NULL, whether or not show found a loaded ad.
     */
    public static final void showOrFail(final InterstitialManager manager, final RequestInfo requestInfo, final int origin) {
        if (!manager.started) {
            manager.callback.onAdFailed();
        } else {
            manager.show(requestInfo, origin);
            manager.state = STATE_NULL;
        }
    }

    /**
     * Does nothing without an activity; the activity captured here is the one the delayed load
     * later uses.
     */
    public static final void scheduleLoad(final InterstitialManager manager, final RequestInfo requestInfo) {
        final Activity a = manager.activity;
        if (a == null) return;
        final q cb = new q(10, manager, requestInfo);
        final int attempt = requestInfo.loadAttempts;
        // Retry after a short delay at first, a longer one later, and give up after three attempts
        long now_next_attempt;
        if (attempt <= 1) {
            now_next_attempt = 3000L;
        } else {
            if (attempt >= 3) {
                d.a.a("Stopped retrying interstitial \"" + requestInfo.name + "\" at loadAttempts=" + attempt + ".");
                return;
            }
            now_next_attempt = 10000L;
        }
        // For loadAttempts of 2 the post runs 10000 ms of uptime from now, and uptime does not
        // advance in deep sleep, so the real delay can stretch.
        long uptime = SystemClock.uptimeMillis() + now_next_attempt;
        // Because the request is the message token, tryLoad's removeCallbacksAndMessages(request)
        // and stop both drop this retry.
        manager.handler.postAtTime(new B(manager, a, requestInfo, cb, 3), requestInfo, uptime);
    }


    /**
     * With force, every pending retry for every request is cancelled first, and then each request
     * goes through tryLoad with the same force flag.
     */
    public final void loadAll(final boolean force) {
        if (force) {
            handler.removeCallbacksAndMessages(null);
        }

        ArrayList tmp = requests;
        Iterator iterator = tmp.iterator();
        while(iterator.hasNext()) {
            RequestInfo obj = (RequestInfo) iterator.next();
            this.tryLoad(force, obj);
        }

    }

    /**
     * Decides whether the request may start a new load, then cancels its pending retry and calls
     * load; with force, the request is reset unconditionally.
     */
    public final void tryLoad(final boolean force, final RequestInfo request) {
        final Activity a = activity;
        if (a == null) {
            return;
        }

        long now = System.currentTimeMillis();
        if (!force) {
            // Without force, the branch chosen from request.state decides: 0 resets and loads, 1
            // skips, 2 skips for one hour (3600000 ms) after successTime, and 3 throttles after
            // three attempts.
            switch (g.e(request.state)) {
                case 0:
                    request.reset();
                    break;
                case 1:
                    return;
                case 2:
                    if (now - request.successTime < 3600000L) {
                        return;
                    }
                    break;
                case 3:
                    if (request.loadAttempts >= 3) {
                        long elapsed = now - request.loadStartTime;
                        // Example: after three attempts with loadStartTime four minutes ago,
                        // toMinutes gives 4 and the request is skipped; at five minutes or more it
                        // is reset and loaded again, with loadAttempts back at zero.
                        if (TimeUnit.MILLISECONDS.toMinutes(elapsed) < 5L) {
                            d.a.a("Throttled interstitial request (" + request.name + ") from LOAD_ERROR");
                            return;
                        }
                        request.reset();
                    }
                    break;
                default:
                    break;
            }
        } else {
            request.reset();
        }

        Handler handler = this.handler;
        // Clearing this request's posted retry keeps a scheduled load from firing on top of this
        // one.
        handler.removeCallbacksAndMessages(request);
        q cb = new q(10, this, request);

        load(a, request, cb);

    }

    /**
     * Returns the loaded request (non-null interstitial and state STATE_SHOWN) with the highest
     * priority, or null when none is loaded. The strict comparison keeps the earliest of equal
     * priorities: priorities 100, 98 and 100 in list order select the first.
     */
    public final RequestInfo getBestRequest() {
        final List<RequestInfo> requests = this.requests;
        ArrayList loaded = new ArrayList();
        Iterator iterator = requests.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            if (((RequestInfo)element).interstitial != null && ((RequestInfo)element).state == STATE_SHOWN) {
                loaded.add(element);
            }
        }

        Iterator it = loaded.iterator();
        if (it.hasNext()) {
            Object elem = it.next();
            if (it.hasNext()) {
                int m = ((RequestInfo)elem).priority;

                do {
                    Object e = it.next();
                    int n = ((RequestInfo)e).priority;
                    if (m < n) {
                        elem = e;
                        m = n;
                    }
                } while(it.hasNext());
            }


            return (RequestInfo) elem;
        }
        return null;
    }

    /**
     * Does nothing when not started or when the name is absent from placements.f, and in those
     * cases no callback is made either.
     */
    public final void load(final Activity activity, final RequestInfo request, final q callback) {

        Integer priority;
        if (!started) {
            return;
        }
        String name = request.name;
        n placements = this.placements;
        int index = ((List) placements.f).indexOf(name);
        if(index == -1) {
            priority = null;
        } else {
            // Earlier positions in placements.f rank higher: index 0 gives priority 100, and index
            // 3 gives 97.
            priority = 100 - index;
        }
        if(priority != null) {
            int priorityValue = priority;
            d.a.a("Loading interstitial for \"" + name + "\" (priority=" + priorityValue + ")");

            try {

                AdMobInterstitial interstitial = placements.i(name);
                String consentString = consent.getStoredConsent();
                // The request fields are updated only after loadAd returns without throwing, so a
                // throw leaves state, attempts and interstitial as they were.
                interstitial.loadAd(activity, consentString, callback, adListener);
                request.state = STATE_SHOWING;
                // loadAttempts counts started loads and feeds both the retry delay in scheduleLoad
                // and the throttle in tryLoad.
                request.loadAttempts += 1;
                request.priority = priorityValue;
                request.interstitial = interstitial;
                request.loadStartTime = System.currentTimeMillis();
                request.successTime = null;

            } catch(Exception exception) {
                d.a.d(exception, "Error when loading interstitial for \"" + name + "\"");
                // The exception is logged, and u is called on the same callback that was handed to
                // loadAd.
                callback.u();
            }
        }

    }

    /**
     * Resets every request, which releases its ad, cancels all posts on the handler and returns
     * the manager to its pre-start condition; being synchronized, concurrent stop calls do not
     * interleave.
     */
    public final synchronized void stop() {
        Iterator iterator = requests.iterator();

        while(iterator.hasNext()) {
            RequestInfo obj = (RequestInfo) iterator.next();
            obj.reset();
        }

        this.handler.removeCallbacksAndMessages(null);
        this.state = STATE_NULL;
        this.started = false;
        this.sessionJustStarted = true;

    }

    /**
     * Only logs when the next interstitial may appear and changes nothing. clicksLeft is the gap
     * between c.A() and the stored click count, floored at zero, so 5 and 7 give 0.
     */
    public final void logNextInterstitial(final long now) {

        int interactionsBetween = c.A();
        long timeBetweenMillis = c.B();
        SharedPreferences sharedPreferences = (SharedPreferences) this.preferences.c_3;
        int clickCount = sharedPreferences != null
                ? sharedPreferences.getInt(((Resources) this.preferences.b).getString(R.string.pref_key_other_zapping_click_count), 0)
                : 0;
        long lastDismissed = this.preferences.u();
        int clicksLeft = Math.max(0, interactionsBetween - clickCount);
        // A missing dismissal time (-1) prints Long.MAX_VALUE; otherwise, with c.B() at 60000 and
        // 45000 ms since dismissal, 15 seconds remain.
        long seconds = lastDismissed == -1L ? Long.MAX_VALUE : Math.max(0L, timeBetweenMillis - (now - lastDismissed)) / 1000;


        if (this.sessionJustStarted) {
            d.a.a("Next interstitial at: now (session just started)");
        }

        else {

            String operator;
            // The OR or AND wording comes from c.w(), and any other branch throws
            // NoWhenBranchMatchedException.
            switch (g.e(c.w())) {
                case 0:
                    operator = "OR";
                    break;
                case 1:
                    operator = "AND";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            d.a.a( "Next interstitial at: " + clicksLeft + " clicks left " + operator + " " + seconds + " seconds left" );

        }

    }

    /**
     * A missing first-launch time (-1), or one later than now because the clock was set back,
     * allows the interstitial at once.
     */
    public final boolean isFirstInterstitialAllowed(final long now) {

        SharedPreferences sharedPreferences = (SharedPreferences) this.preferences.c_3;
        long firstTime;
        if (sharedPreferences != null) {
            firstTime = sharedPreferences.getLong(((Resources) this.preferences.b).getString(R.string.pref_key_first_launch_time), -1L);
        } else {
            firstTime = -1L;
        }
        if (firstTime == -1L) {
            return true;
        }
        else if (firstTime > now) {
            return true;
        }
        else {
            AdManager adm = AdManager.instance;
            m tt = AdManager.getRemoteConfig().h.d("time_to_first_interstitial");

            int s = tt.b;
            // When the remote value's b field is neither 1 nor 2, 600 seconds is used; otherwise
            // c() supplies the seconds.
            long totalTimeToFirstInsterstitial = s != 1 && s != 2 ? 600L : tt.c();

            // Seconds are converted to milliseconds, so with 600 s a first launch nine minutes ago
            // (540000 ms) gives false and one ten minutes ago gives true.
            return now - firstTime >= totalTimeToFirstInsterstitial * 1_000;

        }

    }

    /**
     * Without a loaded ad, the request is force-reloaded instead of shown, so nothing appears on
     * this call.
     */
    public final void show(final RequestInfo request, final int origin) {
        if (!this.started) return;
        final Activity a = this.activity;
        if (a == null) return;


        InterstitialAd ad = ((AdMobInterstitial)request.interstitial).loadedAd;
        if (ad == null) {
            tryLoad(true, request);

        }
        else {
            ((AdMobInterstitial)request.interstitial).loadedAd.show(a);
            // Showing restarts the click count at zero and ends the session-start state that
            // logNextInterstitial reports.
            this.sessionJustStarted = false;
            SharedPreferences sharedPreferences = (SharedPreferences) this.preferences.c_3;
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(((Resources) this.preferences.b).getString(R.string.pref_key_other_zapping_click_count), 0);
                editor.apply();
            }

            String originName;
            // Origin codes 1 to 3 map to None, Zapping and Timer, and any other value logs as
            // "null".
            switch (origin) {
                case 1:
                    originName = "None";
                    break;
                case 2:
                    originName = "Zapping";
                    break;
                case 3:
                    originName = "Timer";
                    break;
                default:
                    originName = "null";
            }

            d.a.a("Showing interstitial! (name=" + request.name + ", origin=" + originName + ", priority=" + request.priority + ")");
            (new Handler(Looper.getMainLooper())).post(new androidx.activity.m(InterstitialManager.this, 26));


        }
    }

}
