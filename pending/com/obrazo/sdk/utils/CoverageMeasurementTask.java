/*
 * Runs a foreground coverage measurement on the calling thread and then keeps that thread in a
 * message loop. After the tracking and telephony helpers are initialised, the task chooses the
 * Wi-Fi or the cellular periodicity and last-run timestamp. Collection and sending happen only
 * when coverage measurement is enabled and that period has elapsed. Errors inside the try block
 * are swallowed, but the looper still starts.
 */
package com.obrazo.sdk.utils;

import android.content.Context;
import android.os.Looper;

import com.obrazo.sdk.database.Timestamps;
import com.obrazo.sdk.networking.beans.response.Settings;
import com.obrazo.sdk.workers.BaseMetricsWorker;
import com.obrazo.sdk.workers.CollectCoverageMetricsWorker;
import com.obrazo.sdk.workers.SendCoverageMetricsWorker;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class CoverageMeasurementTask implements Callable {

    public final ForegroundObserver observer;
    public final boolean isWifi;
    public final Settings settings;

    public CoverageMeasurementTask(ForegroundObserver observer, boolean isWifi, Settings settings) {
        this.observer = observer;
        this.isWifi = isWifi;
        this.settings = settings;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        boolean coverageMeasurement = false;
        Context context = this.observer.context;
        // Looper.prepare throws if this thread already has a looper, and it sits outside the try,
        // so that case escapes call.
        Looper.prepare();
        try {
            TrackingHelper.getInstance().init(context);
            TelephonyHelper.getInstance().init(context);
            if (this.isWifi) {
                Settings settings = this.settings;
                if (settings != null && settings.coverageMeasurement()) {
                    int periodicity = settings.wifiCoverageForegroundPeriodicity();
                    Timestamps timestamps = Storage.getInstance().getTimestamps();
                    // When storage holds no timestamps, a new Timestamps object supplies the
                    // last-run value for the elapsed-period check.
                    coverageMeasurement = Utils.isPeriodElapsed(periodicity, (timestamps == null ? new Timestamps() : timestamps).wifiCoverageForegroundMeasurement);
                }
            } else {
                Settings settings2 = this.settings;
                if (settings2 != null && settings2.coverageMeasurement()) {
                    int periodicity = settings2.coverageForegroundPeriodicity();
                    Timestamps timestamps = Storage.getInstance().getTimestamps();
                    coverageMeasurement = Utils.isPeriodElapsed(periodicity, (timestamps == null ? new Timestamps() : timestamps).coverageForegroundMeasurement);
                }
            }
            if (coverageMeasurement) {
                CollectCoverageMetricsWorker collectCoverageMetricsWorker = new CollectCoverageMetricsWorker();
                // This is a static field, so resetting it affects every BaseMetricsWorker, not
                // only this one.
                BaseMetricsWorker.usingUnlimitedData = false;
                collectCoverageMetricsWorker.foregroundJobStateExecuted = false;
                collectCoverageMetricsWorker.isWifi = true;
                // The id hashes a random UUID joined with the device id, which gives each run a
                // distinct test id.
                collectCoverageMetricsWorker.testId = Utils.hash(UUID.randomUUID() + PreferencesManager.getInstance().getDeviceId(context));
                collectCoverageMetricsWorker.execute(context);
                // Sending comes after collection, so the newly collected metrics are available to
                // the send worker.
                new SendCoverageMetricsWorker().execute(context);
            }
        } catch (OutOfMemoryError | Exception unused) {
            // Failures are ignored; the looper is still started below.
        }
        // Looper.loop blocks until the looper quits, so call does not return before then.
        Looper.loop();
        return null;
    }
}
