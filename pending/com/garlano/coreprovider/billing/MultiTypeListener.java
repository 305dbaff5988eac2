/*
 * Adapts one object to a dozen unrelated single-method callback interfaces from media playback,
 * RxJava, billing, ads, navigation and list UI, so that each callback's work happens on the object
 * held in `delegate`. Each interface method casts `delegate` to the one type it needs and acts on
 * it; only `accept`, `invoke` and `useCustomButtonUpdated` read `tag` to pick between several
 * behaviours. The other methods ignore `tag`, so the caller must pair each instance with a
 * delegate of the type that method casts to, or the cast throws ClassCastException. Nothing here
 * changes after construction, so an instance can be reused for repeated callbacks.
 */
package com.garlano.coreprovider.billing;

import android.app.Application;
import android.text.TextUtils;
import android.view.Display;
import android.view.MenuItem;

import androidx.media3.common.F;
import androidx.media3.common.Metadata;
import androidx.media3.common.P;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.p_2;
import androidx.media3.common.util.z;
import androidx.media3.exoplayer.C;
import androidx.media3.exoplayer.mediacodec.x;
import androidx.media3.exoplayer.mediacodec.y;
import androidx.media3.exoplayer.source.q;
import androidx.media3.exoplayer.trackselection.m;
import androidx.media3.exoplayer.video.s;
import androidx.media3.extractor.u;
import androidx.mediarouter.media.b0;
import androidx.mediarouter.media.d0;
import androidx.navigation.D;
import androidx.work.impl.v;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.ads.util.ApsMraidHandler;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.amazon.aps.shared.util.ApsResult;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBMRAIDCloseButtonListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.t;
import com.garlano.coreprovider.billing.model.AppSkuPrice;
import com.garlano.coreprovider.cast.CastManager;
import com.garlano.coreprovider.cast.DispatchRunnable;
import com.garlano.ituner.PurchaseEventDispatcher;
import com.garlano.ituner.analytics2.EventLogger;
import com.garlano.ituner.media.service2.dependencies.reachability.NetworkReachability;
import com.garlano.mytuner.dataprovider.helpers.BroadcastHelper;
import com.tordato.countryradios.fragments.SearchResultsFullFragment;
import com.tordato.countryradios.screens.common.listingtype.ToggleCallback;
import com.tordato.countryradios.screens.regions.detail.TaskUtils;
import com.tordato.countryradios.screens.search.SearchResultsAdapter;
import com.tordato.radios.ve.R;
import com.applovin.impl.tl;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.common.collect.G;
import com.google.common.collect.J;
import com.google.common.collect.K;
import com.google.common.collect.O;
import com.google.common.collect.v0;

import io.reactivex.n;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Shared callback implementation; {@code tag} selects the behaviour and {@code delegate} holds the captured object.
 */
public final class MultiTypeListener implements androidx.media3.common.util.j, x, m, androidx.media3.extractor.g, androidx.media3.common.util.d, com.google.android.material.navigation.j, ApsAsyncUtil.ApsExecutionListener, DTBMRAIDCloseButtonListener, n, io.reactivex.functions.c, androidx.arch.core.util.a_2, ToggleCallback {
    /**
     * Read only by accept (17, 18, anything else), invoke (2, 3, 4, 5, 7, 8, anything else) and
     * useCustomButtonUpdated (23, anything else); values outside these sets fall into each
     * method's last branch.
     */
    public final int tag;
    /**
     * Never checked or copied here; each method casts it at call time, so its runtime type must
     * match the branch that `tag` and the called interface select.
     */
    public final Object delegate;

    public MultiTypeListener(Object delegate, int tag) {
        this.tag = tag;
        this.delegate = delegate;
    }

    /**
     * Only the router is kept and the tag is fixed at 20, which no switch names explicitly, so a
     * tag-reading method would take its fallback branch; routeInfo is dropped.
     */
    public MultiTypeListener(d0 router, b0 routeInfo) {
        this.tag = 20;
        this.delegate = router;
    }

    /**
     * Keeps only loadData with tag 9; in invoke, tag 9 lands in the default branch, which casts
     * delegate to this same rtsp.reader.g type and reads its `a`.
     */
    public MultiTypeListener(androidx.media3.exoplayer.analytics.a_2 eventTime, q loadInfo, androidx.media3.exoplayer.rtsp.reader.g loadData, IOException error, boolean wasCanceled) {
        this.tag = 9;
        this.delegate = loadData;
    }

    /**
     * The event time is discarded; only delegate and tag are stored.
     */
    public MultiTypeListener(androidx.media3.exoplayer.analytics.a_2 eventTime, Object delegate, int tag) {
        this.tag = tag;
        this.delegate = delegate;
    }

    @Override
    public final long a(long timeUs) {
        u streamMetadata = (u) this.delegate;
        return z.k((timeUs * streamMetadata.e) / 1000000L, 0L, streamMetadata.j - 1L);
    }

    @Override
    public final void accept(Object obj) {
        // Tag 17 pushes a cue into a text extractor, tag 18 appends it to a collection builder,
        // and any other tag treats obj as a Boolean connectivity flag.
        int i = this.tag;
        if (i == 17) {
            androidx.media3.extractor.text.a_2 cuesWithTiming = (androidx.media3.extractor.text.a_2) obj;
            androidx.media3.extractor.text.g extractor = (androidx.media3.extractor.text.g) this.delegate;
            long timeUs = cuesWithTiming.b;
            // getClass serves only as a null check: it throws NullPointerException if field b is
            // null, before any sample is built.
            extractor.b.getClass();
            byte[] cues = com.google.firebase.perf.logging.b.i(cuesWithTiming.c, cuesWithTiming.a);
            androidx.media3.extractor.text.f sample = new androidx.media3.extractor.text.f(timeUs, cues);
            // The sample is stored in `d` unconditionally; only forwarding it to `a` depends on
            // the seek position below.
            extractor.d.add(sample);
            long seekTimeUs = extractor.k_3;
            // The constant is Long.MIN_VALUE + 1, used as the "no seek time" marker, in which case
            // every cue is forwarded. Example: seek time 5000000 µs, a cue at 4000000 is stored
            // but not forwarded, while one at 5000000 is forwarded.
            if (seekTimeUs == -9223372036854775807L || cuesWithTiming.b >= seekTimeUs) {
                extractor.a(sample);
                return;
            }
            return;
        }
        if (i == 18) {
            androidx.media3.extractor.text.a_2 cuesWithTiming = (androidx.media3.extractor.text.a_2) obj;
            J builder = (J) this.delegate;
            builder.a(cuesWithTiming);
            return;
        }
        // Fallback for every other tag; a null obj would throw NullPointerException on unboxing.
        Boolean isOnline = (Boolean) obj;
        NetworkReachability networkReachability = (NetworkReachability) this.delegate;
        networkReachability.connected = isOnline.booleanValue();
    }

    @Override
    public final Object apply(Object obj) {
        // Ignores tag; the delegate is cast through a_2 to the AppLovin ad type and passed with
        // the response to the static helper.
        tl adResponseJson = (tl) obj;
        return com.applovin.impl.sdk.ad.b.V((com.applovin.impl.sdk.ad.e) (androidx.arch.core.util.a_2) this.delegate, adResponseJson);
    }

    @Override
    public final int b(Object obj) {
        androidx.media3.exoplayer.mediacodec.m decoderInfo = (androidx.media3.exoplayer.mediacodec.m) obj;
        decoderInfo.getClass();
        p_2 format = (p_2) this.delegate;
        String inputMediaMimeType = format.m;
        String mimeType = decoderInfo.b;
        boolean mimeTypeMatches = mimeType.equals(inputMediaMimeType) || mimeType.equals(y.b(format));
        return (mimeTypeMatches && decoderInfo.c(format, false)) ? 1 : 0;
    }

    @Override
    public final void c(io.reactivex.internal.operators.observable.i emitter) {
        // Subscription body for an Rx emitter: registers a session listener on the cast context
        // and hands the emitter a disposable built around DispatchRunnable, which holds the same
        // context and listener.
        CastManager castManager = (CastManager) this.delegate;
        CastContext castContext = castManager.castContext;
        // Reports the missing context as an onError signal rather than throwing, so the
        // subscriber's error path handles it and no listener is registered.
        if (castContext == null) {
            emitter.onError(new NullPointerException("CastContext wasn't initialized yet"));
            return;
        }
        androidx.work.impl.model.c sessionListener = new androidx.work.impl.model.c(castManager, emitter);
        castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        DispatchRunnable dispatchRunnable = new DispatchRunnable(0, castContext, sessionListener);
        io.reactivex.internal.disposables.a_2.g(emitter, new io.reactivex.disposables.c(dispatchRunnable, 0));
    }

    @Override
    public final void setFavorite(boolean colored) {
        // The flag selects grid presentation: it sets useGrid on the adapter, persists it under
        // the best-list-is-grid preference key, broadcasts the change, and logs the matching
        // analytics event.
        SearchResultsFullFragment searchResultsFullFragment = (SearchResultsFullFragment) this.delegate;
        SearchResultsAdapter searchResultsAdapter = searchResultsFullFragment.adapter;
        // With no adapter yet, only the adapter update is skipped; the preference write and
        // broadcast below still happen.
        if (searchResultsAdapter != null) {
            searchResultsAdapter.useGrid = colored;
        }
        Application application = searchResultsFullFragment.requireActivity().getApplication();
        EventLogger eventLogger = searchResultsFullFragment.analyticsTracker;
        if (eventLogger == null) {
            eventLogger = null;
        }
        org.chromium.support_lib_boundary.util.a_2.x(application, R.string.pref_key_best_list_is_grid, colored);
        BroadcastHelper.sendEvent(application, "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED");
        // True logs the grid-click event, false the list-click event; both go through the
        // tracker's analytics object.
        if (colored) {
            eventLogger.getClass();
            timber.log.d.a.a("clickedListingGrid()");
            TaskUtils.logEvent(null, "V2_CLICKED_LISTING_GRID", eventLogger.analytics);
        } else {
            eventLogger.getClass();
            timber.log.d.a.a("clickedListingList()");
            TaskUtils.logEvent(null, "V2_CLICKED_LISTING_LIST", eventLogger.analytics);
        }
    }

    public final void updateRefreshRate(Display display) {
        // Derives the display's frame period and a threshold of 80 percent of it, both in
        // nanoseconds. Example: 60 Hz gives k = (long) 16666666.67 = 16666666 and l = 16666666 *
        // 80 / 100 = 13333333.
        s releaseHelper = (s) this.delegate;
        if (display != null) {
            double refreshRate = display.getRefreshRate();
            releaseHelper.k = (long) (1.0E9d / refreshRate);
            releaseHelper.l = (releaseHelper.k * 80) / 100;
            return;
        }
        androidx.media3.common.util.a_2.E("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display, both values get the Long.MIN_VALUE + 1 marker instead of a period.
        releaseHelper.k = -9223372036854775807L;
        releaseHelper.l = -9223372036854775807L;
    }

    public final void handlePurchasesUpdated(com.android.billingclient.api.i billingResult, List list) {
        // Branches on the billing response code `a`; only 0 processes purchases and 7 notifies
        // listeners, while the final log line runs for every code.
        int i = billingResult.a;
        BillingManager billingManager = (BillingManager) this.delegate;
        switch (i) {
            case 0:
                if (list != null) {
                    for (Purchase purchase : (List<Purchase>) list) {
                        int purchaseState;
                        // A missing purchaseState defaults to 1; only 4 counts as pending, which
                        // is logged and skipped, and any other value is treated as purchased.
                        if (purchase.c.optInt("purchaseState", 1) != 4) {
                            purchaseState = 1;
                        } else {
                            purchaseState = 2;
                        }
                        if (purchaseState != 1) {
                            if (purchaseState != 2) {
                                continue;
                            }
                            timber.log.d.a.f("PENDING purchase with sku=".concat(kotlin.collections.m.d0(purchase.a(), null, null, null, null, 63)));
                            continue;
                        }
                        JSONObject purchaseJson = purchase.c;
                        // A missing "acknowledged" field defaults to true, so only purchases
                        // explicitly marked false go on to verification and acknowledgement.
                        if (purchaseJson.optBoolean("acknowledged", true)) {
                            continue;
                        }
                        boolean verified;
                        // Checks the raw purchase data `a` against signature `b` with the
                        // manager's public key; an IOException counts as a failed check, so that
                        // purchase is skipped rather than aborting the loop.
                        try {
                            timber.log.d.a.a("Verifying purchase...");
                            String signedData = purchase.a;
                            String signature = purchase.b;
                            verified = v.R(billingManager.publicKey, signedData, signature);
                        } catch (IOException e) {
                            timber.log.d.a.c("Got an exception trying to validate a purchase: " + e);
                            verified = false;
                        }
                        if (!verified) {
                            timber.log.d.a.f("Got a purchase: " + purchase + " but signature is bad. Skipping...");
                            continue;
                        }
                        timber.log.d.a.a("Got a verified purchase: " + purchase);
                        // Takes "token", falling back to "purchaseToken"; org.json's optString
                        // returns "" rather than null when both are absent, so an absent token
                        // passes this check and is caught by the empty-token branch further down.
                        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        // Acknowledge the purchase through the billing client
                        com.airbnb.lottie.network.c acknowledgeParams = new com.airbnb.lottie.network.c(11, false);
                        // Field c_3 carries the token into the request; the isEmpty check below
                        // reads it back.
                        acknowledgeParams.c_3 = purchaseToken;
                        com.android.billingclient.api.a_2 billingClient = billingManager.billingClient;
                        if (billingClient == null) {
                            billingClient = null;
                        }
                        androidx.core.view.i acknowledgeListener = new androidx.core.view.i(0);
                        // Checks run in order: client not ready, empty token, flag `l` false, then
                        // f returning null; each failure is reported through g with its own first
                        // argument, and the purchase loop continues either way.
                        if (!billingClient.a()) {
                            billingClient.g(com.android.billingclient.api.x.a(2, 3, com.android.billingclient.api.z.l));
                        } else if (TextUtils.isEmpty((String) acknowledgeParams.c_3)) {
                            zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                            billingClient.g(com.android.billingclient.api.x.a(26, 3, com.android.billingclient.api.z.i_3));
                        } else if (!billingClient.l) {
                            billingClient.g(com.android.billingclient.api.x.a(27, 3, com.android.billingclient.api.z.b));
                        } else if (billingClient.f(new t(billingClient, acknowledgeParams, acknowledgeListener, 4), 30000L, new androidx.core.app.h(18, billingClient, acknowledgeListener), billingClient.c()) == null) {
                            billingClient.g(com.android.billingclient.api.x.a(25, 3, billingClient.e()));
                        }
                        // The price is looked up by the key Z derives from the purchase's a(); a
                        // missing entry yields null, which is still passed on.
                        AppSkuPrice appSkuPrice = (AppSkuPrice) billingManager.appSkuPrices.get(kotlin.collections.m.Z(purchase.a()));
                        // Listeners are told right after the acknowledge request is issued,
                        // without waiting for acknowledgeListener, and always with false as the
                        // second argument.
                        for (PurchaseEventDispatcher listener : (ArrayList<PurchaseEventDispatcher>) billingManager.listeners) {
                            listener.onPurchaseUpdated(appSkuPrice, false);
                        }
                    }
                }
                break;
            case 1:
                timber.log.d.a.f("onPurchasesUpdated() - user cancelled the purchase flow, ignoring event");
                break;
            case 3:
                timber.log.d.a.c("onPurchasesUpdated() - error with selected payment method");
                break;
            case 4:
                timber.log.d.a.c("onPurchasesUpdated() - item is not available for purchase");
                break;
            case 7:
                timber.log.d.a.k("onPurchasesUpdated() - item already owned");
                // For an already-owned item listeners get a null price and true, unlike the false
                // sent for new purchases.
                for (PurchaseEventDispatcher listener : (ArrayList<PurchaseEventDispatcher>) billingManager.listeners) {
                    listener.onPurchaseUpdated(null, true);
                }
                break;
            default:
                // Covers every code not listed, such as 2, 5 and 6, which are only logged.
                timber.log.d.a.k(android.support.v4.media.d.f(i, "onPurchasesUpdated() got unknown resultCode: "));
                break;
        }
        timber.log.d.a.a("onPurchasesUpdated() finished executing");
    }

    @Override
    public final v0 h(int rendererIndex, P trackGroup, int[] formatSupport) {
        K emptyIterator = O.c;
        com.google.common.collect.s.f(4, "initialCapacity");
        // Collects one track info per track of the group
        Object[] elements = new Object[4];
        int trackIndex = 0;
        int size = 0;
        while (trackIndex < trackGroup.a) {
            int support = formatSupport[trackIndex];
            androidx.media3.exoplayer.trackselection.j parameters = (androidx.media3.exoplayer.trackselection.j) this.delegate;
            androidx.media3.exoplayer.trackselection.g trackInfo = new androidx.media3.exoplayer.trackselection.g(rendererIndex, trackGroup, trackIndex, parameters, support);
            int newSize = size + 1;
            if (elements.length < newSize) {
                // The array starts at 4 slots and grows through G.g when a fifth or later element
                // arrives, so groups of any size fit.
                elements = Arrays.copyOf(elements, G.g(elements.length, newSize));
            } else if (0 != 0) {
                elements = (Object[]) elements.clone();
            }
            elements[size] = trackInfo;
            trackIndex++;
            size = newSize;
        }
        // Only the first `size` slots are used; an empty group yields an empty list.
        return O.n(size, elements);
    }

    @Override
    public final boolean i(MenuItem item) {
        // Menu selection is delegated entirely to the helper with the navigation object held in
        // delegate.
        return com.facebook.appevents.ml.f.k0(item, (D) this.delegate);
    }

    @Override
    public final void invoke(Object obj) {
        // Tags 2 to 5 forward player events to a J listener; 7, 8 and the fallback write into an
        // analytics listener's fields, and the fallback assumes delegate is an rtsp.reader.g.
        switch (this.tag) {
            case 2:
                ((androidx.media3.common.J) obj).d((F) this.delegate);
                return;
            case 3:
                ((androidx.media3.common.J) obj).t((androidx.media3.common.text.c) this.delegate);
                return;
            case 4:
                ((androidx.media3.common.J) obj).d(((C) this.delegate).b.L);
                return;
            case 5:
                ((androidx.media3.common.J) obj).u((Metadata) this.delegate);
                return;
            case 7:
                ((androidx.media3.exoplayer.analytics.m) (androidx.media3.exoplayer.analytics.b) obj).n = (PlaybackException) this.delegate;
                return;
            case 8: {
                androidx.media3.exoplayer.analytics.m statsListener = (androidx.media3.exoplayer.analytics.m) (androidx.media3.exoplayer.analytics.b) obj;
                androidx.media3.exoplayer.f decoderCounters = (androidx.media3.exoplayer.f) this.delegate;
                // Counters accumulate rather than overwrite, so each call adds its g and e counts
                // to the running x and y totals.
                statsListener.x += decoderCounters.g;
                statsListener.y += decoderCounters.e;
                return;
            }
            default: {
                androidx.media3.exoplayer.analytics.m statsListener = (androidx.media3.exoplayer.analytics.m) (androidx.media3.exoplayer.analytics.b) obj;
                statsListener.v = ((androidx.media3.exoplayer.rtsp.reader.g) this.delegate).a;
                return;
            }
        }
    }

    @Override
    public final void onExecutionCompleted(ApsResult result, Object data) {
        // The data argument must be an AdRegistration, since it is cast before being handed to
        // Aps.a.
        Aps.a((ApsInitializationListener) this.delegate, result, (AdRegistration) data);
    }

    @Override
    public final void useCustomButtonUpdated() {
        // Tag 23 notifies an interstitial activity; every other tag treats delegate as an MRAID
        // handler.
        switch (this.tag) {
            case 23:
                ApsInterstitialActivity.a((ApsInterstitialActivity) this.delegate);
                return;
            default:
                ApsMraidHandler.e((ApsMraidHandler) this.delegate);
                return;
        }
    }
}
