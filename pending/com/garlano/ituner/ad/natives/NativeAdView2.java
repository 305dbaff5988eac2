/*
 * Renders a house promo card into this FrameLayout and then, when an ad source is available,
 * starts a native ad load over it. renderAd inflates layoutResId and fills the headline,
 * call-to-action and icon from one PromoApp, then adds the result as the only child. It then
 * either calls loadAd with AdManager.criteoManager or, if there is none, registers a
 * ConsentChangeListener with the shared consent manager and keeps it in pendingCallback. loadAd
 * builds a pipeline from the source's item list whose outcome reaches three NativeAdLoadCallback
 * instances, and adds the subscription to disposables, which renderAd resets first.
 * unregisterCallback, also run on detach, removes the pending listener.
 */
package com.garlano.ituner.ad.natives;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.p_2;

import com.garlano.coreprovider.ads.natives.CallbackAdapter;
import com.garlano.coreprovider.ads.natives.data.NativeAdViewBindings;
import com.garlano.coreprovider.ads.natives.data.NativeAdViewInflater;
import com.garlano.coreprovider.consent.ConsentManager2;
import com.garlano.ituner.ConsentChangeListener;
import com.garlano.ituner.ad.AdManager;
import com.garlano.player.playlist.parser.SpeedTestListener;
import com.tordato.radios.ve.R;
import com.criteo.publisher.adview.m;
import com.criteo.publisher.csm.t;
import com.squareup.picasso.Picasso;
import com.tappx.a.x4;

import io.reactivex.android.schedulers.e;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.operators.maybe.o;
import io.reactivex.internal.operators.maybe.s;
import io.reactivex.internal.operators.observable.h;
import io.reactivex.internal.operators.observable.r;
import io.reactivex.j;
import io.reactivex.l;
import io.reactivex.schedulers.f;

import java.util.List;
import java.util.UUID;

public final class NativeAdView2 extends FrameLayout {

    /**
     * Receives the observer added at the end of loadAd; renderAd calls b() on it before rebuilding
     * the view.
     */
    public final io.reactivex.disposables.a_2 disposables;
    /**
     * Read by renderAd for inflation and by loadAd for its NativeAdViewInflater at each call, so
     * setLayoutResource only affects later calls.
     */
    public int layoutResId;
    public boolean adRendered;
    public boolean loadRequested;
    /**
     * Set by renderAd when it registers a consent listener and cleared by unregisterCallback,
     * which uses it to remove that same listener.
     */
    public ConsentChangeListener pendingCallback;
    /**
     * Per-instance id used only to derive hashCode.
     */
    public final long instanceId;

    public final void setLayoutResource(final int resourceId) {
        layoutResId = resourceId;
    }

    public NativeAdView2(final Context context) {
        super(context);
        // Keeps the high 64 bits of a random UUID and clears the sign bit, so the id is never
        // negative; for example 0x8000000000000005 becomes 5.
        instanceId = UUID.randomUUID().getMostSignificantBits() & 0x7fffffffffffffffL;
        layoutResId = R.layout.native_ad;
        disposables = new io.reactivex.disposables.a_2(0);
    }

    @Override
    public final int hashCode() {
        // The hash is fixed for the view's life because instanceId never changes; equals is not
        // overridden, so equality stays by identity.
        return Long.valueOf(instanceId).hashCode();
    }

    public final void unregisterCallback() {
        if (pendingCallback == null) return;
        ConsentChangeListener callback = pendingCallback;
        // The field is cleared before removal, so a second call, such as the one from
        // onDetachedFromWindow after an explicit call, returns at the null check.
        pendingCallback = null;
        ConsentManager2 consentManager = SpeedTestListener.getInstance().consentManager;
        consentManager.listeners.remove(callback);
    }

    /**
     * Any throwable raised while building or subscribing the pipeline reaches the caller as it is,
     * checked or not, through sneakyThrow.
     */
    public final void loadAd(final m source) {
        try {
            NativeAdViewInflater inflater = new NativeAdViewInflater(layoutResId);
            ConsentManager2 consentManager = SpeedTestListener.getInstance().consentManager;
            Boolean hasGivenConsent = consentManager.isConsentGiven();
            Context context = getContext();
            // The source must expose its items as a List behind b_3.d_3; a null list fails the
            // requireNonNull below with a NullPointerException reading "source is null".
            Iterable items = (Iterable) (List) ((t) source.b_3).d_3;
            ObjectHelper.requireNonNull(items, "source is null");
            s itemsSource = new s(items, 3);
            // The consent flag is read once and passed as a value, and layoutResId is fixed into
            // the inflater at the same point.
            p_2 adLoader = new p_2(source, context, hasGivenConsent, inflater, 1);
            CallbackAdapter mapper = new CallbackAdapter(0, adLoader);
            // The constant 2 always passes this check; the same 2 is passed to h below.
            ObjectHelper.verifyPositive(2, "prefetch");
            // Maps the ad items in order; a scalar source is mapped directly
            l mapped;
            if ((Object) itemsSource instanceof ScalarCallable) {
                Object value = ((ScalarCallable) (Object) itemsSource).call();
                mapped = value == null ? io.reactivex.internal.operators.observable.s.b_3
                        : new io.reactivex.internal.operators.mixed.a_2(value, mapper, 1);
            } else {
                mapped = new h(itemsSource, mapper, 2, 1);
            }
            r firstResult = new r(mapped);
            io.reactivex.r backgroundScheduler = f.b;
            ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null");
            e mainScheduler = io.reactivex.android.schedulers.b.a();
            // The observer receives the callbacks built with modes 2, 0 and 1, in that argument
            // order.
            NativeAdLoadCallback successCallback = new NativeAdLoadCallback(this, 2);
            NativeAdLoadCallback errorCallback = new NativeAdLoadCallback(this, 0);
            NativeAdLoadCallback completeCallback = new NativeAdLoadCallback(this, 1);
            io.reactivex.internal.operators.maybe.b observer = new io.reactivex.internal.operators.maybe.b(
                    successCallback, errorCallback, completeCallback);
            // Each nested level rethrows a NullPointerException as it is, and passes any other
            // throwable to v.s before wrapping it in a new NullPointerException whose cause is the
            // original.
            try {
                j observeOnObserver = new o(observer, mainScheduler);
                try {
                    io.reactivex.internal.observers.d subscribeOnObserver = new io.reactivex.internal.observers.d(observeOnObserver);
                    observeOnObserver.a(subscribeOnObserver);
                    io.reactivex.disposables.b task = backgroundScheduler.b(new x4(subscribeOnObserver, false, firstResult, 10));
                    io.reactivex.disposables.c taskDisposable = (io.reactivex.disposables.c) subscribeOnObserver.c;
                    io.reactivex.internal.disposables.a_2.c(taskDisposable, task);
                } catch (NullPointerException ex) {
                    throw ex;
                } catch (Throwable ex) {
                    com.google.android.exoplayer2.drm.v.s(ex);
                    Throwable npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(ex);
                    throw npe;
                }
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                com.google.android.exoplayer2.drm.v.s(ex);
                Throwable npe = new NullPointerException("subscribeActual failed");
                npe.initCause(ex);
                throw npe;
            }
            // Reached only when subscribing succeeded; if anything above throws, nothing is added
            // to disposables.
            disposables.a(observer);
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, even a checked one, without loadAd
            // declaring it.
            throw sneakyThrow(thrown);
        }
    }

    public final void renderAd() {
        if (this.getContext() == null) {
            timber.log.d.a.c("context and parent view must not be null!");
        } else {
            // Runs before the old views are removed, on the container that earlier loadAd calls
            // added their observers to.
            this.disposables.b();
            this.removeAllViews();
            int resId = this.layoutResId;
            // With attachToRoot false, this view only supplies layout params; the inflated root is
            // attached by addView below.
            View inflated = LayoutInflater.from(getContext()).inflate(resId, this, false);
            // Views missing from the layout come back null; callToActionView and iconView are
            // checked, but the layout must contain appinstall_headline as a TextView because
            // headlineView is used without a check.
            NativeAdViewBindings unboundNativeViewBindings = new NativeAdViewBindings(
                    (ViewGroup) inflated,
                    (ViewGroup) inflated.findViewById(R.id.ad_icon_container),
                    (ImageView) inflated.findViewById(R.id.appinstall_app_icon),
                    (ViewGroup) inflated.findViewById(R.id.ad_media_view_container),
                    (TextView) inflated.findViewById(R.id.appinstall_headline),
                    inflated.findViewById(R.id.appinstall_call_to_action),
                    (TextView) inflated.findViewById(R.id.appinstall_price));

            PromoApp[] promoAppsList = PromoApp.APPS;
            // PromoApp.APPS must be longer than any index c(3) returns, or this lookup throws
            // ArrayIndexOutOfBoundsException.
            PromoApp promoApp = promoAppsList[kotlin.random.e.c_3.c(3)];
            String promoAppName = promoApp.name;
            unboundNativeViewBindings.headlineView.setText(promoAppName);
            View buttonView = unboundNativeViewBindings.callToActionView;
            if (buttonView != null) {
                // Only a Button gets the INSTALL label; any other view type keeps its inflated
                // content but is still made unclickable.
                if (buttonView instanceof Button) {
                    ((Button) buttonView).setText("INSTALL");
                }

                // With the call-to-action not clickable, taps on it fall through to the root's
                // NativeAdClickListener set below.
                buttonView.setClickable(false);
            }

            ImageView iconImageView = unboundNativeViewBindings.iconView;
            if (iconImageView != null) {
                // Clears the previous icon so it does not show while Picasso loads
                // promoApp.iconRes in the background.
                iconImageView.setImageResource(0);
                Picasso.get().load(promoApp.iconRes).into(iconImageView);
            }

            this.removeAllViews();
            View rootView = unboundNativeViewBindings.root;
            this.addView(rootView);
            // The listener gets the same promoApp that filled the headline and icon, so a click
            // matches what is shown.
            rootView.setOnClickListener(new NativeAdClickListener(0, promoApp, this));
            this.adRendered = true;

            AdManager adManager = AdManager.instance;
            m adSource;
            // adSource is null when AdManager.initialized is true, and also when it is false but
            // criteoManager is null; both cases take the listener path below.
            if (AdManager.initialized) {
                adSource = null;
            } else {
                adSource = AdManager.criteoManager;
            }

            // No ad source yet: register with the consent manager and load later
            if (adSource == null) {
                ConsentManager2 consentManager = SpeedTestListener.getInstance().consentManager;
                // The assignment happens before addListener runs, so unregisterCallback can always
                // find the registered listener; no load starts on this path.
                consentManager.addListener(pendingCallback = new ConsentChangeListener(this, 5));
                return;
            }

            loadAd(adSource);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // The superclass runs first, then the pending consent listener is removed from the
        // manager's listeners.
        super.onDetachedFromWindow();
        unregisterCallback();
    }

    /**
     * T is inferred as RuntimeException at the call site, so the unchecked cast lets any throwable
     * leave without a throws clause; the method never returns, and the caller's throw only
     * satisfies the compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
