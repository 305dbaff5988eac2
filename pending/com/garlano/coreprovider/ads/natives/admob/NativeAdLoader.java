/*
 * Receives native ads loaded by the Google Mobile Ads SDK and handles them in one of two modes.
 * The constructor taking the request first builds a mode-0 instance, and the one taking the
 * listener first builds a mode-1 instance. A mode-0 instance hands the ad straight to a new mode-1
 * instance, or, when the request is enabled, launches a NativeAdVerifier coroutine that is given
 * that instance. It also registers the coroutine job as a disposable on the Maybe emitter. A
 * mode-1 instance attaches a paid-event forwarder and posts the rest of the delivery to the main
 * thread.
 */
package com.garlano.coreprovider.ads.natives.admob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.exoplayer.source.B;

import com.garlano.coreprovider.ads.appopen.PaidEventForwarder;
import com.garlano.coreprovider.ads.listeners.AdLoadListener;
import com.garlano.coreprovider.ads.natives.data.NativeAdViewInflater;
import com.google.android.gms.ads.nativead.NativeAd;

import io.reactivex.i;
import io.reactivex.internal.disposables.a_2;
import io.reactivex.internal.operators.maybe.c;

import kotlinx.coroutines.E;
import kotlinx.coroutines.P;
import kotlinx.coroutines.d0;

public final class NativeAdLoader implements NativeAd.OnNativeAdLoadedListener {

    // 0: wraps the delivery of the loaded ad, 1: delivers the ad on the main thread
    public final int mode;
    public final NativeAdRequest params;
    public final AdLoadListener listener;
    /**
     * Declared as i, but every use casts it to c, so it must hold a c.
     */
    public final i source;
    public final Context context;
    public final com.garlano.coreprovider.ads.natives.data.NativeAdViewInflater inflater;

    public NativeAdLoader(AdLoadListener adLoadListener, c maybeCallback, Context context, com.garlano.coreprovider.ads.natives.data.NativeAdViewInflater nativeAdViewInflater, NativeAdRequest nativeAdRequest) {
        this.mode = 1;
        this.listener = adLoadListener;
        this.source = maybeCallback;
        this.context = context;
        this.inflater = nativeAdViewInflater;
        this.params = nativeAdRequest;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        switch (this.mode) {
            case 0:
                // The delegate copies every value from this instance and only switches to mode 1,
                // so both branches below can reach the same main-thread delivery.
                NativeAdLoader nativeAdLoader = new NativeAdLoader(this.listener, (c) this.source, this.context, this.inflater, this.params);
                NativeAdRequest nativeAdRequest = this.params;
                // A disabled request skips the coroutine entirely and delivers the ad
                // synchronously on the calling thread.
                if (!nativeAdRequest.enabled) {
                    nativeAdLoader.onNativeAdLoaded(nativeAd);
                    break;
                } else {
                    // Runs the check in a coroutine and ties its job to the emitter.
                    AdLoadJob adLoadJob = new AdLoadJob(E.A(d0.b, P.b, 0, new NativeAdVerifier(nativeAd, nativeAdRequest, (c) this.source, nativeAdLoader, null), 2), nativeAdRequest);
                    a_2.g((c) this.source, new io.reactivex.disposables.c(adLoadJob, 1));
                    break;
                }
            default:
                // Set on the calling thread before the post, so the listener is in place before
                // any main-thread work on the ad begins.
                nativeAd.setOnPaidEventListener(new PaidEventForwarder(this.listener, 3));
                // A new main-looper Handler is made on each call, and the Runnable runs later, so
                // this method returns before the emitter, context, inflater, request and ad are
                // used there.
                new Handler(Looper.getMainLooper()).post(new B((c) this.source, this.context, this.inflater, this.params, nativeAd));
                break;
        }
    }

    /**
     * Same five values as the other constructor in a different order; this argument order is what
     * selects mode 0.
     */
    public NativeAdLoader(NativeAdRequest nativeAdRequest, Context context, c maybeCallback, com.garlano.coreprovider.ads.natives.data.NativeAdViewInflater nativeAdViewInflater, AdLoadListener adLoadListener) {
        this.mode = 0;
        this.params = nativeAdRequest;
        this.context = context;
        this.source = maybeCallback;
        this.inflater = nativeAdViewInflater;
        this.listener = adLoadListener;
    }
}
