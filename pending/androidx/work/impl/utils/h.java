/*
 * Runs one of several unrelated tasks against the target object c_3, chosen by the integer b given
 * at construction; call() casts the target to the type that case needs. Cases 0 to 8 each expect
 * one type, and every other value falls to the default branch. Most cases are a single delegating
 * call. The longer ones hand out rolling alarm ids, decide from timing rules whether network
 * measurements start, store a reset video score and count down a latch, flush marked key-value
 * changes, or read a JSON file under a lock. A target whose type does not match its case fails at
 * call time with ClassCastException.
 */
package androidx.work.impl.utils;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.N;
import androidx.media3.exoplayer.drm.y;
import androidx.work.impl.WorkDatabase;

import com.garlano.android.fragment.FragmentCallback;
import com.obrazo.sdk.database.ConnectionType;
import com.obrazo.sdk.database.DatabaseClient;
import com.obrazo.sdk.database.SDKRoomDatabase;
import com.obrazo.sdk.database.Timestamps;
import com.obrazo.sdk.database.VideoLoadScore;
import com.obrazo.sdk.networking.beans.response.Settings;
import com.obrazo.sdk.utils.ForegroundObserver;
import com.obrazo.sdk.utils.PreferencesManager;
import com.obrazo.sdk.utils.SettingsManager;
import com.obrazo.sdk.utils.Storage;
import com.obrazo.sdk.utils.ThreadPoolProvider;
import com.obrazo.sdk.utils.TrackingHelper;
import com.obrazo.sdk.workers.CollectVideoMetricsWorker;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.vungle.ads.internal.o0;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callable that runs one of several tasks on its target object, selected by {@code b}.
 */
public final class h implements Callable {
    /**
     * Selects the case in call(); it is final, so one instance always runs the same task.
     */
    public final int b;
    /**
     * Target object; its runtime type must match the cast made by the case that b selects.
     */
    public final Object c_3;

    /**
     * The argument order is target first, then task type.
     */
    public h(Object target, int taskType) {
        b = taskType;
        c_3 = target;
    }

    @Override
    public final Object call() throws IOException {
        switch (b) {
            case 0: {
                WorkDatabase database = (WorkDatabase) ((FragmentCallback) this.c_3).database;
                Long storedId = database.c().r("next_alarm_manager_id");
                int id;
                if (storedId != null) {
                    id = (int) storedId.longValue();
                } else {
                    id = 0;
                }
                // Wraps around to 0 once Integer.MAX_VALUE is reached
                int nextId = id != Integer.MAX_VALUE ? id + 1 : 0;
                // Stores the successor before returning the current value, so the next call gets
                // the next id. Example: a stored 7 returns 7 and stores 8; nothing stored returns
                // 0 and stores 1; Integer.MAX_VALUE returns itself and stores 0.
                database.c().x(new androidx.work.impl.model.d("next_alarm_manager_id", (long) nextId));
                return id;
            }
            case 1: {
                ForegroundObserver foregroundObserver = (ForegroundObserver) this.c_3;
                boolean isUserOptInRequired;
                boolean isLocationPermissionGranted;
                boolean isPhoneStatePermissionGranted;
                // Any error while reading the three preference flags ends the call with null
                // before any measurement is considered.
                try {
                    isUserOptInRequired = PreferencesManager.r().u();
                    isLocationPermissionGranted = PreferencesManager.r().t();
                    isPhoneStatePermissionGranted = PreferencesManager.r().s();
                } catch (OutOfMemoryError | Exception e) {
                    return null;
                }
                ConnectionType wifiType = ConnectionType.WIFI;
                Context context = foregroundObserver.b;
                try {
                    // When none of the three flags is set, the settings-driven path applies; when
                    // any one is set, the foreground-listener path in the else branch applies.
                    if (!isUserOptInRequired && !isLocationPermissionGranted && !isPhoneStatePermissionGranted) {
                        Settings settings = SettingsManager.d().e();
                        if (settings != null) {
                            int measurementPeriodicity = settings.foregroundMeasurementPeriodicity();
                            // Auto-start takes priority over the periodicity check: it schedules
                            // new N(foregroundObserver, 21) after measurementsAutoStartDelay
                            // seconds on a new single-thread scheduled executor, with no timing
                            // check at all.
                            if (settings.isMeasurementsAutoStartEnabled()) {
                                int autoStartDelay = settings.measurementsAutoStartDelay();
                                Executors.newSingleThreadScheduledExecutor()
                                        .schedule(new N(foregroundObserver, 21), autoStartDelay, TimeUnit.SECONDS);
                            } else if (measurementPeriodicity > 0) {
                                // Reached only when periodicity is above zero; zero or less
                                // schedules nothing on this path.
                                Storage storage = Storage.i();
                                if (storage != null) {
                                    boolean isWiFi = TrackingHelper.f().d(context) == wifiType;
                                    long currentTimeMillis = System.currentTimeMillis();
                                    long lastCellularMeasurement = storage.D();
                                    long lastWifiMeasurement = storage.F();
                                    // Periodicity is in minutes, so 30 gives a 1,800,000 ms
                                    // window: a WiFi run 20 minutes after the last WiFi
                                    // measurement is skipped, and one 31 minutes after it goes
                                    // ahead. Only the timestamp for the current network type is
                                    // checked.
                                    if (isWiFi && currentTimeMillis - lastWifiMeasurement < measurementPeriodicity * 60000L) {
                                        Log.d("ObraZoSDK", "WiFi measurements skipped");
                                    } else if (!isWiFi && currentTimeMillis - lastCellularMeasurement < measurementPeriodicity * 60000L) {
                                        Log.d("ObraZoSDK", "Cellular measurements skipped");
                                    } else {
                                        // The preferences counter f is incremented just before
                                        // each run is scheduled from this path, five seconds out
                                        // on a new executor.
                                        PreferencesManager.r().f++;
                                        Executors.newSingleThreadScheduledExecutor()
                                                .schedule(new N(foregroundObserver, 21), 5, TimeUnit.SECONDS);
                                    }
                                }
                            }
                        }
                    } else {
                        // Without storage, or when settings are missing or the foreground listener
                        // is off, this path does nothing and the call returns null.
                        Storage storage = Storage.i();
                        if (storage != null) {
                            long currentTimeMillis = System.currentTimeMillis();
                            Settings settings = SettingsManager.d().e();
                            if (settings != null && settings.isForegroundListenerEnabled()) {
                                boolean isWiFi;
                                if (TrackingHelper.f().d(context) == wifiType) {
                                    isWiFi = true;
                                } else {
                                    isWiFi = false;
                                }
                                long lastCellularMeasurement = storage.D();
                                long lastWifiMeasurement = storage.F();
                                Timestamps timestamps = storage.l();
                                // A null Timestamps falls back to the t field of a newly built
                                // Timestamps.
                                long lastTimestamp = (timestamps == null ? new Timestamps() : timestamps).t;
                                // Calling intValue() on a null Integer throws; that is caught
                                // below and the call returns null.
                                long foregroundPeriodicity = settings.foregroundPeriodicity().intValue();
                                long wifiForegroundTimer = settings.wifiForegroundTimer().intValue();
                                String message;
                                long sinceWifi;
                                // The checks run in order and the first one that matches only logs
                                // a message: the window for the current network type, then the
                                // shared five-minute gap since the last timestamp, then the
                                // one-minute guards.
                                if (isWiFi && (sinceWifi = currentTimeMillis - lastWifiMeasurement) < wifiForegroundTimer * 60000L) {
                                    // The remaining minutes use the elapsed time rounded down:
                                    // with a 15 minute timer and 390,000 ms elapsed,
                                    // 390000/60/1000 is 6, so the message says 9 minutes.
                                    message = "WiFi measurements skipped, next measurement in "
                                            + (wifiForegroundTimer - sinceWifi / 60L / 1000L) + " minutes";
                                } else {
                                    long sinceCellular;
                                    if (!isWiFi && (sinceCellular = currentTimeMillis - lastCellularMeasurement) < foregroundPeriodicity * 60000L) {
                                        message = "Measurements skipped, next measurement in "
                                                + (foregroundPeriodicity - sinceCellular / 60L / 1000L) + " minutes";
                                    } else if (currentTimeMillis - lastTimestamp < 300000L) {
                                        message = "Measurements skipped, next measurement in 5 minutes";
                                    } else if (isWiFi && currentTimeMillis - lastWifiMeasurement < 60000L) {
                                        message = "WiFi measurements skipped";
                                    } else {
                                        // On WiFi, or when at least a minute has passed since the
                                        // last cellular measurement, the two measurement tasks go
                                        // to the shared thread pool and the call returns without
                                        // logging.
                                        if (isWiFi || currentTimeMillis - lastCellularMeasurement >= 60000L) {
                                            ThreadPoolProvider threadPoolProvider = ThreadPoolProvider.c;
                                            threadPoolProvider.b(new com.obrazo.sdk.utils.a_2(foregroundObserver, isWiFi, settings));
                                            // The second task receives the storage and the same
                                            // currentTimeMillis that the checks above used.
                                            threadPoolProvider.b(new com.obrazo.sdk.utils.b(foregroundObserver, isWiFi, settings, storage,
                                                    currentTimeMillis));
                                            return null;
                                        }
                                        message = "Cellular measurements skipped";
                                    }
                                }
                                Log.d("ObraZoSDK", message);
                            }
                        }
                    }
                } catch (OutOfMemoryError | Exception e) {
                }
                // Every outcome of this case returns null; errors, OutOfMemoryError included, are
                // swallowed.
                return null;
            }
            case 2: {
                CollectVideoMetricsWorker collectVideoMetricsWorker = (CollectVideoMetricsWorker) this.c_3;
                VideoLoadScore videoScore = collectVideoMetricsWorker.j;
                try {
                    // The shared score object is reset in place, with b set to 0.0 and a to the
                    // current time, and it is stored only when the database client has been set.
                    videoScore.b = 0.0;
                    videoScore.a = System.currentTimeMillis();
                    SDKRoomDatabase sdkDatabase = DatabaseClient.c;
                    if (sdkDatabase != null) {
                        sdkDatabase.x().a(videoScore);
                    }
                } catch (OutOfMemoryError | Exception e) {
                }
                try {
                    // This sits in its own try so the countdown still happens when resetting or
                    // storing the score throws, and waiters on k are not left blocked by a storage
                    // failure.
                    collectVideoMetricsWorker.k.countDown();
                } catch (OutOfMemoryError | Exception e) {
                }
                return null;
            }
            case 3: {
                y keyValueStore = (y) this.c_3;
                ((AtomicReference) keyValueStore.f).set(null);
                Map map;
                synchronized (keyValueStore) {
                    // A set mark means there are changes not yet written; without it the map stays
                    // null and nothing is written.
                    if (((AtomicMarkableReference) keyValueStore.d_3).isMarked()) {
                        com.google.firebase.crashlytics.internal.metadata.d keysAndValues = (com.google.firebase.crashlytics.internal.metadata.d) ((AtomicMarkableReference) keyValueStore.d_3)
                                .getReference();
                        synchronized (keysAndValues) {
                            // The copy is taken while holding the inner object's lock and is
                            // wrapped read-only, so the write below works from a fixed snapshot.
                            map = Collections.unmodifiableMap(new HashMap<>(keysAndValues.a));
                        }
                        AtomicMarkableReference markedReference = (AtomicMarkableReference) keyValueStore.d_3;
                        // Clears the mark but keeps the same reference, so a repeat call writes
                        // nothing until the mark is set again.
                        markedReference.set((com.google.firebase.crashlytics.internal.metadata.d) markedReference.getReference(), false);
                    } else {
                        map = null;
                    }
                }
                // The write happens after both synchronized blocks have ended, so no lock is held
                // during it; it receives writer.d_3, the snapshot and keyValueStore.c_3.
                if (map != null) {
                    com.criteo.publisher.csm.w writer = (com.criteo.publisher.csm.w) keyValueStore.g_3;
                    ((com.google.firebase.crashlytics.internal.metadata.g) writer.b_3)
                            .g((String) writer.d_3, map, keyValueStore.c_3);
                }
                return null;
            }
            case 4:
                return ((com.google.firebase.inappmessaging.internal.f) this.c_3).d;
            // Completes the task with a null result; a TaskCompletionSource that has already
            // completed throws IllegalStateException here.
            case 5:
                ((TaskCompletionSource) this.c_3).setResult(null);
                return null;
            case 6:
                return ((com.google.firebase.remoteconfig.f) this.c_3).b("firebase");
            case 7: {
                com.google.firebase.remoteconfig.internal.l storageClient = (com.google.firebase.remoteconfig.internal.l) this.c_3;
                // Holding the storage client's monitor keeps this read from overlapping other code
                // that synchronizes on the same object.
                synchronized (storageClient) {
                    FileInputStream stream = null;
                    // A missing or malformed file yields null
                    try {
                        stream = storageClient.a.openFileInput(storageClient.b);
                        // The whole file is read in one read call sized by available(). An empty
                        // file gives an empty string, which the JSONObject constructor rejects, so
                        // the result is null.
                        int available = stream.available();
                        byte[] bytes = new byte[available];
                        stream.read(bytes, 0, available);
                        String content = new String(bytes, "UTF-8");
                        return com.google.firebase.remoteconfig.internal.d.a(new JSONObject(content));
                    } catch (JSONException | FileNotFoundException e) {
                        // Other IOExceptions are not caught and propagate out of call().
                        return null;
                    } finally {
                        if (stream != null) {
                            // Runs on every exit, including the null returns, so the stream is
                            // closed whenever it was opened.
                            stream.close();
                        }
                    }
                }
            }
            case 8:
                return o0.a((kotlin.e) this.c_3);
            // Any b outside 0 to 8, negative values included, ends up here.
            default:
                return com.vungle.ads.internal.session.c.a((com.vungle.ads.internal.session.c) this.c_3);
        }
    }
}
