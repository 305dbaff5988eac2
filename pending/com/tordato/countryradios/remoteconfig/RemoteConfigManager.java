/*
 * Reads a set of keyed values and turns them into fields: the four-column grid flag, the player
 * detail MREC flag, the splash flag and the consent popup timing. Each key is used only when the
 * looked-up value's b field is 1 or 2; any other b, or a failed conversion, falls back to a fixed
 * default. The constructor runs loadRemoteConfig once, and it can be called again to refresh the
 * fields. The grid getters combine useGridFour with a screen-width check to pick either f
 * providers or the resource-driven GridSpanValues.
 */
package com.tordato.countryradios.remoteconfig;

import android.app.Application;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import androidx.constraintlayout.core.g;

import com.applovin.impl.sdk.ad.f;
import com.tordato.countryradios.remoteconfig.cmppopup.ConsentPopupConfig;
import com.tordato.countryradios.remoteconfig.nearme.NearMePopupConfig;
import com.tordato.countryradios.screens.common.adapters.AdIntervalProvider;
import com.tordato.countryradios.screens.common.adapters.GridSpanProvider;
import com.tordato.countryradios.screens.common.adapters.GridSpanValues;
import com.tordato.radios.ve.R;
import com.google.firebase.remoteconfig.b;
import com.google.firebase.remoteconfig.internal.m;

import java.util.NoSuchElementException;

import kotlin.i;

import org.json.JSONObject;

public final class RemoteConfigManager {
    public final Application application;
    public boolean playerDetailMrec;
    public boolean splash1Hour;
    public boolean useGridFour;

    public ConsentPopupConfig consentConfig;

    public RemoteConfigManager(Application application) {
        this.application = application;

        // Gives the field a value before loadRemoteConfig runs; loadRemoteConfig then overwrites
        // it, with this same default when the consent value is unusable.
        consentConfig = ConsentPopupConfig.defaultConfig;

        loadRemoteConfig();
    }

    // Falls back to the default config when the value is not set or cannot be parsed.
    public static NearMePopupConfig getNearMePopupConfig() {
        m popupValue = b.e().h.d("SHOW_LOCATION_POPUP_SETTINGS");
        NearMePopupConfig config = NearMePopupConfig.defaultConfig;
        // Only a value whose b is 1 or 2 is parsed; otherwise the default, location 4 at session
        // 0, is returned untouched.
        int source = popupValue.b;
        if (source == 1 || source == 2) {
            Object result;
            try {
                JSONObject object = new JSONObject(popupValue.d());
                int popupLocation = object.getInt("popup_location");
                int showAtSession = object.getInt("show_at_session");
                NearMePopupConfig found = null;
                // Each candidate from g.f(4) is matched by its g.e value against popup_location,
                // and the first match is paired with show_at_session.
                for (int location : g.f(4)) {
                    if (g.e(location) == popupLocation) {
                        found = new NearMePopupConfig(location, showAtSession);
                        break;
                    }
                }
                // A missing match becomes an exception so it takes the same path as malformed JSON
                // or a missing key.
                if (found == null) {
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
                result = found;
            } catch (Throwable e) {
                // Any throwable is wrapped in an i, and an i result leaves config at the default.
                result = new i(e);
            }
            if (!(result instanceof i)) {
                config = (NearMePopupConfig) result;
            }
        }
        return config;
    }

    /**
     * Ad interval, ad span, item span and span total all use the same test, so they switch to the
     * f providers and four columns together.
     */
    public final AdIntervalProvider getAdIntervalProvider() {
        return (isLargeScreen() && this.useGridFour) ? new f(10) : GridSpanValues.defaultConfig;
    }

    public final GridSpanProvider getAdSpanProvider() {
        return (isLargeScreen() && this.useGridFour) ? new f(12) : GridSpanValues.adSpan;
    }

    public final GridSpanProvider getItemSpanProvider() {
        return (isLargeScreen() && this.useGridFour) ? new f(11) : GridSpanValues.itemSpan;
    }

    public final int getSpanTotal() {
        // Four columns only on a large screen with useGridFour set; otherwise the span total comes
        // from resources.
        return (isLargeScreen() && this.useGridFour) ? 4 : this.application.getResources().getInteger(R.integer.v_best_span_total);
    }

    public final boolean isLargeScreen() {
        int i;
        Application application2 = this.application;
        // Only devices whose resource span total is 3 can qualify. Width in pixels divided by
        // density gives dp, e.g. 1080 px at density 3.0 gives 360, which passes 330, while 900 px
        // at 3.0 gives 300 and fails.
        if (application2.getResources().getInteger(R.integer.v_best_span_total) == 3) {
            WindowManager windowManager = (WindowManager) application2.getSystemService("window");
            float f = application2.getResources().getDisplayMetrics().density;
            // API 30 and later read the current window bounds; older versions use the real display
            // size.
            if (Build.VERSION.SDK_INT >= 30) {
                i = windowManager.getCurrentWindowMetrics().getBounds().width();
            } else {
                Point point = new Point();
                windowManager.getDefaultDisplay().getRealSize(point);
                i = point.x;
            }
            // i is an int and f a float, so the division is done in floating point.
            if (i / f >= 330) {
                return true;
            }
        }
        return false;
    }

    public final void loadRemoteConfig() {
        boolean gridFour;
        boolean mrec;
        getNearMePopupConfig();
        m gridValue = b.e().h.d("USE_GRID_FOUR");
        // An unset value (b not 1 or 2) turns the four-column grid on, but a value that fails to
        // convert turns it off.
        if (gridValue.b != 1 && gridValue.b != 2) {
            gridFour = true;
        } else {
            try {
                gridFour = gridValue.a();
            } catch (Throwable e) {
                gridFour = false;
            }
        }
        this.useGridFour = gridFour;
        m mrecValue = b.e().h.d("ENABLE_PLAYER_DETAIL_MREC");
        // Same rule as the grid flag: the MREC is on when unset and off when conversion fails.
        if (mrecValue.b != 1 && mrecValue.b != 2) {
            mrec = true;
        } else {
            try {
                mrec = mrecValue.a();
            } catch (Throwable e) {
                mrec = false;
            }
        }
        this.playerDetailMrec = mrec;
        m splashValue = b.e().h.d("SPLASH_1_HOUR");
        // Unlike the two flags above, splash1Hour is false unless b is 1 or 2 and the value
        // converts to true; this conversion has no try, so a failure propagates out of
        // loadRemoteConfig and the constructor.
        this.splash1Hour = (splashValue.b == 1 || splashValue.b == 2) && splashValue.a();
        m consentValue = b.e().h.d("CONSENT_CONFIGURATION");
        ConsentPopupConfig consent = ConsentPopupConfig.defaultConfig;
        if (consentValue.b == 1 || consentValue.b == 2) {
            Object parsed;
            try {
                // The text from d() is handed to com.google.firebase.b.v, and its result is cast
                // to ConsentPopupConfig below, so v must yield one.
                parsed = com.google.firebase.b.v(consentValue.d());
            } catch (Throwable e) {
                // Any throwable keeps the default config.
                parsed = ConsentPopupConfig.defaultConfig;
            }
            consent = (ConsentPopupConfig) parsed;
        }
        this.consentConfig = consent;
    }
}
