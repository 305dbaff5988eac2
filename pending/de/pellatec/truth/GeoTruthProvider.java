/*
 * Chooses the GeoService the app runs. fromContext reads the gt_config string resource. If the
 * config converts, it returns a GeoTruthManager; if the resource is empty or conversion throws, it
 * returns a provider whose service methods do nothing. getInstance caches that choice in
 * GeoTruthManager.instance, so later calls reuse it until that field is cleared.
 */
package de.pellatec.truth;

import android.content.Context;
import android.location.Location;

import com.tordato.radios.ve.R;

import de.pellatec.truth.components.room.GtDatabase;

public final class GeoTruthProvider implements GeoService {

    public static volatile GtDatabase database = null;
    public static final Object lock = new Object();
    /**
     * Shared provider instance; getInstance is synchronized on whichever provider it is called on,
     * so calls through INSTANCE are serialized.
     */
    public static final GeoTruthProvider INSTANCE = new GeoTruthProvider();

    // No-op service used when the configuration is missing or invalid.
    public GeoTruthProvider(String reason) {
        System.currentTimeMillis();
    }

    public static GeoService fromContext(Context context) {
        String string = context.getString(R.string.gt_config);
        // When the string test on the resource holds, no conversion is attempted and the no-op
        // provider is returned.
        if (kotlin.text.t.I(string)) {
            return new GeoTruthProvider("gt_config was not specified");
        }
        Object result;
        try {
            // Any Throwable from the conversion is caught and wrapped, so a malformed config never
            // propagates out of fromContext.
            result = com.criteo.publisher.logging.c.a(string);
        } catch (Throwable error) {
            result = new kotlin.i(error);
        }
        // A null failure means the conversion returned normally, and result then holds the
        // StringTriple that configures the manager.
        Throwable failure = kotlin.j.a(result);
        if (failure == null) {
            StringTriple config = (StringTriple) result;
            // The application context is passed so the manager does not hold on to a shorter-lived
            // context such as an Activity.
            return new GeoTruthManager(context.getApplicationContext(), config);
        }
        android.util.Log.e("geo-truth", "config blob could not be created", failure);
        return new GeoTruthProvider("config blob could not be created");
    }

    /**
     * Each service method of the fallback returns the same constant without any side effect, so
     * callers can run their normal sequence against it.
     */
    @Override
    public Object onEvent(GeoEvent event) {
        return kotlin.w.a;
    }

    @Override
    public Object processLocation(Location location, kotlin.coroutines.g continuation) {
        return kotlin.w.a;
    }

    @Override
    public void release() {
    }

    @Override
    public kotlinx.coroutines.l0 getDispatcher() {
        return kotlinx.coroutines.E.c();
    }

    @Override
    public Object initialize(kotlin.coroutines.g continuation) {
        return kotlin.w.a;
    }

    /**
     * Lazily creates the service on the first call and stores it in GeoTruthManager.instance, so
     * later calls skip the resource read. The method is synchronized on this provider, so two
     * threads using the same provider cannot both build a service.
     */
    public synchronized GeoService getInstance(Context context)
    {
        GeoService instance = GeoTruthManager.instance;
        if (instance == null) {
            instance = GeoTruthProvider.fromContext(context);
            GeoTruthManager.instance = instance;
        }
        return instance;
    }


    public GeoTruthProvider(){}
}
