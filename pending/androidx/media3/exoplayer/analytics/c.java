/*
 * Routes many unrelated callback interfaces through one class. Each instance holds an id plus a
 * target and an argument captured at construction, and each interface method casts those two
 * objects to the types it expects. The methods run, apply, execute and h switch on id to pick a
 * behaviour; the other methods ignore id and assume the instance was built for them. The main
 * paths turn a cell-info scan into a stored coverage metric, read pending transport events with
 * their metadata, edit and fetch in-app messaging campaigns and impressions, turn player event
 * batches into platform playback metrics, build track selection candidates and handle navigation
 * taps. State is read from and written to the captured target objects, not kept here.
 */
package androidx.media3.exoplayer.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.location.Location;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.PlaybackMetrics;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.telephony.CellInfo;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;

import androidx.core.app.P;
import androidx.core.view.y;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.O;
import androidx.media3.common.ParserException;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.U;
import androidx.media3.common.V;
import androidx.media3.datasource.FileDataSource$FileDataSourceException;
import androidx.media3.datasource.HttpDataSource$HttpDataSourceException;
import androidx.media3.datasource.HttpDataSource$InvalidContentTypeException;
import androidx.media3.datasource.HttpDataSource$InvalidResponseCodeException;
import androidx.media3.datasource.UdpDataSource$UdpDataSourceException;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.F;
import androidx.media3.exoplayer.audio.AudioSink$InitializationException;
import androidx.media3.exoplayer.audio.AudioSink$WriteException;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager$MissingSchemeDataException;
import androidx.media3.exoplayer.drm.DrmSession$DrmSessionException;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer$DecoderInitializationException;
import androidx.media3.extractor.s;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.ads.model.ApsInitConfig;
import com.amazon.aps.ads.model.ApsInitializationStatus;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.tordato.countryradios.screens.main.MainActivity;
import com.tordato.radios.ve.R;
import com.obrazo.sdk.database.DatabaseClient;
import com.obrazo.sdk.networking.beans.request.CellInfoMetric;
import com.obrazo.sdk.networking.beans.request.CoverageMetric;
import com.obrazo.sdk.utils.TelephonyHelper;
import com.obrazo.sdk.utils.TrackingHelper;
import com.obrazo.sdk.utils.Utils;
import com.obrazo.sdk.workers.BaseMetricsWorker;
import com.obrazo.sdk.workers.CollectCoverageMetricsWorker;
import com.facebook.x;
import com.google.android.exoplayer2.N;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.common.collect.G;
import com.google.common.collect.K;
import com.google.common.collect.v0;
import com.google.firebase.inappmessaging.C;
import com.google.firebase.inappmessaging.D;
import com.google.firebase.inappmessaging.E;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.internal.B;
import com.google.firebase.inappmessaging.internal.r;
import com.google.firebase.inappmessaging.internal.u;
import com.google.firebase.inappmessaging.internal.v;
import com.google.firebase.inappmessaging.internal.z;
import com.google.gson.Gson;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

import io.grpc.c0;
import io.grpc.l0;
import io.grpc.q;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import kotlinx.coroutines.H;
import kotlinx.coroutines.d0;

// Shared callback implementation; {@code id} selects which behaviour a call performs.
public final class c implements androidx.media3.common.util.k, androidx.media3.common.util.j, s,
		androidx.media3.exoplayer.trackselection.m, androidx.concurrent.futures.j, ApsAsyncUtil.ApsReturnRunnable,
		ApsInitializationListener, ConsentInformation.OnConsentInfoUpdateFailureListener, io.reactivex.functions.d,
		com.google.android.material.navigation.j, OnFailureListener, TelephonyHelper.CellInfoCallback,
		com.facebook.appevents.internal.h, com.google.android.datatransport.runtime.synchronization.a_2,
		com.google.android.datatransport.runtime.scheduling.persistence.f, com.google.android.exoplayer2.util.f,
		com.google.firebase.inject.a_2, FirebaseInAppMessagingDisplay, io.reactivex.functions.a_2, io.reactivex.k {
	/**
	 * Selects the branch in the switching methods. The case values used are 3, 9, 16, 18, 22, 23,
	 * 25, 26, 27 and 29, and each switch sends any other value to its default branch.
	 */
	public final int id;
	/**
	 * First captured object. Each interface method casts it to its own expected type, so an
	 * instance built for one use throws ClassCastException if it is called through another
	 * interface.
	 */
	public final Object target;
	/**
	 * Second captured object, cast per method in the same way. It usually holds the value combined
	 * with the target, such as a context, date, executor, activity or event argument.
	 */
	public final Object argument;

	/**
	 * Stores all three values as given. The caller must pair the id with target and argument types
	 * that the intended method casts to.
	 */
	public c(int id, Object target, Object argument) {
		this.id = id;
		this.target = target;
		this.argument = argument;
	}

	/**
	 * Returns whatever Aps.c gives for the context held in argument and the app key held in
	 * target. No result is cached here.
	 */
	@Override
	public Object run_2() {
		String appKey = (String) this.target;
		return Aps.c((Context) argument, appKey);
	}

	/**
	 * Builds the id 9 instance used by apply: the label goes to target and the date to argument.
	 * The middle string parameter is not stored.
	 */
	public c(String label, String ignored, Date date) {
		id = 9;
		this.target = label;
		this.argument = date;
	}

	/**
	 * Case 22 stores a fetched response on the target's d field. The other ids record a message
	 * interaction through the dispatcher held by the target.
	 */
	@Override
	public void run() {
		switch (id) {
			case 22:
				((com.google.firebase.inappmessaging.internal.f) this.target).d = (com.google.internal.firebase.inappmessaging.v1.sdkserving.o) argument;
				return;
			// Case 23 and the default branch share one shape. They differ only in the listener
			// code (6 or 7), the argument type (D or C), which of the dispatcher's f_3 maps is
			// iterated (d or c), and whether "fiam_dismiss" is logged.
			case 23:
				{
					// The holder's g field carries the dispatcher and its i field carries the
					// message.
					androidx.media3.exoplayer.audio.i holder = (androidx.media3.exoplayer.audio.i) this.target;
					z dispatcher = (z) holder.g;
					// getClass() is used only to throw NullPointerException early when the holder
					// has no dispatcher.
					dispatcher.getClass();
					com.google.firebase.inappmessaging.model.h message = (com.google.firebase.inappmessaging.model.h) holder.i;
					// When the message's b.c_3 flag is set, no installation task is requested and
					// no interaction is reported for this message.
					if (!message.b.c_3) {
						Task task = ((com.google.firebase.installations.c) dispatcher.c_3).c();
						androidx.transition.h listener = new androidx.transition.h(dispatcher, message, (D) argument, 6);
						// The listener runs on the dispatcher's g executor only after the
						// installation task succeeds. A failed task never invokes it, so nothing
						// is reported in that case.
						task.addOnSuccessListener(dispatcher.g, listener);
					}
					Iterator iterator = dispatcher.f_3.d.values().iterator();
					if (iterator.hasNext()) {
						android.support.v4.media.d.w(iterator.next());
						throw null;
					}
					return;
				}
			default:
				{
					androidx.media3.exoplayer.audio.i holder = (androidx.media3.exoplayer.audio.i) this.target;
					z dispatcher = (z) holder.g;
					dispatcher.getClass();
					com.google.firebase.inappmessaging.model.h message = (com.google.firebase.inappmessaging.model.h) holder.i;
					if (!message.b.c_3) {
						Task task = ((com.google.firebase.installations.c) dispatcher.c_3).c();
						androidx.transition.h listener = new androidx.transition.h(dispatcher, message, (C) argument, 7);
						task.addOnSuccessListener(dispatcher.g, listener);
						// Unlike the success listener, this log call runs right away on the
						// calling thread, with false as its third argument.
						dispatcher.c(message, "fiam_dismiss", false);
					}
					Iterator iterator = dispatcher.f_3.c.values().iterator();
					if (iterator.hasNext()) {
						android.support.v4.media.d.w(iterator.next());
						throw null;
					}
					return;
				}
		}
	}

	/**
	 * Turns one cell-info scan into a coverage metric. Cells already in the worker's seen set are
	 * skipped. Each new cell becomes a CellInfoMetric filled from the shared metric, the last
	 * known location and the device state. The batch is stored as JSON only if at least one new
	 * cell was found.
	 */
	@Override
	public void a(List list) {
		CollectCoverageMetricsWorker worker = (CollectCoverageMetricsWorker) this.target;
		worker.getClass();
		// A null or empty scan returns before a metric id is taken, so the TelephonyHelper counter
		// advances only for non-empty scans.
		if (list != null && list.size() != 0) {
			CoverageMetric metric = new CoverageMetric();
			// Post-increment: the metric takes the current counter value and the singleton's k
			// moves on by one. For example, 41 is used here and 42 is left for the next scan, even
			// if this scan turns out to hold only known cells.
			metric.metricId = TelephonyHelper.j().k++;
			Context context = (Context) this.argument;
			// The shared metric fields are filled from the context first, because every cell
			// metric copies them through fill(metric) below.
			BaseMetricsWorker.f(context, metric);
			ArrayList cellInfoMetrics = new ArrayList<>();
			for (CellInfo info : (List<CellInfo>) list) {
				// Membership is decided by CellInfo.equals and hashCode. A cell reported again
				// with identical values is dropped, while any changed value makes it new. The set
				// lives on the worker, so it grows across scans.
				HashSet seenCells = worker.k;
				if (!seenCells.contains(info)) {
					CellInfoMetric cellMetric = new CellInfoMetric();
					cellMetric.fill(metric);
					cellMetric.fill(info);
					// The location fields are set only when the tracking singleton has a last
					// location. Otherwise they keep their defaults.
					Location location = TrackingHelper.f().c;
					if (location != null) {
						cellMetric.latitude(location.getLatitude());
						cellMetric.longitude(location.getLongitude());
						cellMetric.gpsAccuracy(location.getAccuracy());
						cellMetric.altitude(location.getAltitude());
						cellMetric.locationSpeed(Float.valueOf(location.getSpeed()));
						cellMetric.locationSpeedAccuracy(Float.valueOf(location.getSpeedAccuracyMetersPerSecond()));
						// The age is in whole seconds since the fix. A fix taken 12,500 ms ago
						// gives 12 after integer division.
						cellMetric.locationAge((int) ((System.currentTimeMillis() - location.getTime()) / 1000L));
					}
					// The measurement time is Unix seconds written as a decimal string, for
					// example 1,700,000,000,123 ms becomes "1700000000".
					cellMetric.dateTimeOfMeasurement(String.valueOf(System.currentTimeMillis() / 1000L));
					cellMetric.measurementSequenceId = worker.j;
					// Every new cell takes the worker's next g value, which keeps counting across
					// scans, while j tags the whole sequence the cell belongs to.
					cellMetric.metricId = worker.g++;
					// The power manager is looked up by the service name "power" and combined with
					// values held on the worker to describe the device state during the
					// measurement.
					PowerManager powerManager = (PowerManager) context.getSystemService("power");
					cellMetric.stateDuringMeasurement = Utils.c(BaseMetricsWorker.h_3, worker.b, powerManager, worker.c,
							worker.d_3, worker.e, worker.f);
					cellInfoMetrics.add(cellMetric);
					// The cell is added to the seen set only after its metric has been built. If
					// building throws, the exception leaves this method and the cell is tried
					// again on the next scan.
					seenCells.add(info);
				}
			}
			if (!cellInfoMetrics.isEmpty()) {
				// All new cells of this scan are serialized into one JSON array on the parent
				// metric, and that parent is the only record stored.
				metric.cellInfoMetricsJSON = new Gson().toJson(cellInfoMetrics);
				try {
					// Storage failures, including OutOfMemoryError, are swallowed. The metric is
					// then lost, and the counters taken above are not rolled back.
					DatabaseClient.c.g().a(metric);
				} catch (OutOfMemoryError | Exception ignoredError) {}
			}
		}
	}

	/**
	 * Maps one input value to a result for reactive or database chains. The id decides what is
	 * produced.
	 */
	@Override
	public Object apply(Object value) {
		switch (this.id) {
			// Case 9 combines the input's title, artist, artwork and numeric id with the captured
			// label and date into one metadata record, tagged with a fixed source string.
			case 9:
				{
					com.garlano.mytuner.dataprovider.api.apple.a_2 result = (com.garlano.mytuner.dataprovider.api.apple.a_2) value;
					String parsedTitle = result.c;
					Date date = (Date) this.argument;
					String parsedArtist = result.b;
					String parsedArtwork = result.d;
					String label = (String) this.target;
					long parsedId = result.a;
					return new com.garlano.ituner.media.service2.dependencies.metadata.a_2(parsedTitle, parsedArtist,
							parsedArtwork, label, parsedId, date, "ICY_PARSE_APPLE");
				}
			// Case 18 receives an open database. It loads pending events for the captured
			// transport context, tops the batch up from the same context at the other priorities,
			// and then attaches each event's metadata rows.
			case 18:
				{
					SQLiteDatabase database = (SQLiteDatabase) value;
					com.google.android.datatransport.runtime.scheduling.persistence.h store = (com.google.android.datatransport.runtime.scheduling.persistence.h) this.target;
					com.google.android.datatransport.runtime.scheduling.persistence.a_2 config = store.f;
					int limit = config.b;
					com.google.android.datatransport.runtime.i transportContext = (com.google.android.datatransport.runtime.i) this.argument;
					// The first query uses the context's own priority and takes at most config.b
					// events.
					ArrayList events = store.j(database, transportContext, limit);
					for (com.google.android.datatransport.d priority : com.google.android.datatransport.d.values()) {
						// The context's own priority is skipped here because it was already read
						// above.
						if (priority != transportContext.c) {
							int size = events.size();
							int remaining = config.b - size;
							// Stops once the batch is full. With a limit of 10 and 7 events
							// loaded, the next priority may add at most 3, and once 10 are reached
							// the remaining priorities are not queried.
							if (remaining <= 0) {
								break;
							}
							events.addAll(store.j(database, transportContext.b(priority), remaining));
						}
					}
					HashMap metadataByEvent = new HashMap<>();
					StringBuilder builder = new StringBuilder("event_id IN (");
					// Builds the IN list from the event ids in batch order. For example, ids 5, 8
					// and 9 give "event_id IN (5,8,9)".
					for (int index = 0; index < events.size(); index++) {
						builder.append(((com.google.android.datatransport.runtime.scheduling.persistence.b) events.get(index)).a);
						if (index < events.size() - 1) {
							builder.append(',');
						}
					}
					StringBuilder selection = builder.append(')');
					Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"},
							selection.toString(), null, null, null, null);
					try {
						while (cursor.moveToNext()) {
							long eventId = cursor.getLong(0);
							// Rows are grouped by event id. The first row seen for an id creates
							// that id's set.
							Set metadata = (Set) metadataByEvent.get(eventId);
							if (metadata == null) {
								metadata = new HashSet<>();
								metadataByEvent.put(eventId, metadata);
							}
							String name = cursor.getString(1);
							String metadataValue = cursor.getString(2);
							metadata.add(new com.google.android.datatransport.runtime.scheduling.persistence.g(name,
									metadataValue));
						}
					} finally {
						// The cursor is closed in finally, so an exception while reading rows does
						// not leave it open.
						cursor.close();
					}
					// Events with no metadata rows keep their original object. The others are
					// rebuilt and replaced in place with iterator.set, which keeps the list order
					// and size.
					ListIterator iterator = events.listIterator();
					while (iterator.hasNext()) {
						com.google.android.datatransport.runtime.scheduling.persistence.b event = (com.google.android.datatransport.runtime.scheduling.persistence.b) iterator.next();
						if (!metadataByEvent.containsKey(event.a)) {
							continue;
						}
						com.google.firebase.crashlytics.internal.persistence.b eventBuilder = event.c.c();
						long eventId = event.a;
						for (com.google.android.datatransport.runtime.scheduling.persistence.g entry : (Set<com.google.android.datatransport.runtime.scheduling.persistence.g>) metadataByEvent.get(eventId)) {
							// Every name/value pair is added to the event's builder before W()
							// produces the updated event, which keeps the original id and context.
							eventBuilder.L(entry.a, entry.b);
						}
						com.google.android.datatransport.runtime.h updatedEvent = eventBuilder.W();
						com.google.android.datatransport.runtime.i eventContext = event.b;
						iterator.set(new com.google.android.datatransport.runtime.scheduling.persistence.b(eventId,
								eventContext, updatedEvent));
					}
					return events;
				}
			// Case 25 adds the captured impression to a builder seeded from the input list. It
			// returns a chain that hands the updated list to the storage object and then continues
			// with a step built from the store, the list and 0.
			case 25:
				{
					com.google.internal.firebase.inappmessaging.v1.sdkserving.f impressions = (com.google.internal.firebase.inappmessaging.v1.sdkserving.f) value;
					com.google.firebase.inappmessaging.internal.p_2 impressionStore = (com.google.firebase.inappmessaging.internal.p_2) this.target;
					impressionStore.getClass();
					com.google.internal.firebase.inappmessaging.v1.sdkserving.e builder = com.google.internal.firebase.inappmessaging.v1.sdkserving.f.l(impressions);
					builder.g((com.google.internal.firebase.inappmessaging.v1.sdkserving.c) this.argument);
					com.google.internal.firebase.inappmessaging.v1.sdkserving.f updated = (com.google.internal.firebase.inappmessaging.v1.sdkserving.f) builder.build();
					B storage = impressionStore.a;
					storage.getClass();
					com.airbnb.lottie.d writer = new com.airbnb.lottie.d(14, storage, updated);
					return new io.reactivex.internal.operators.completable.c(writer, 1)
							.b(new com.google.firebase.inappmessaging.internal.o(impressionStore, updated, 0));
				}
			// Case 26 keeps only impressions whose campaign id is not in the captured set. Its
			// follow-up step is built with 1 instead of 0.
			case 26:
				{
					com.google.internal.firebase.inappmessaging.v1.sdkserving.f impressions = (com.google.internal.firebase.inappmessaging.v1.sdkserving.f) value;
					com.google.firebase.inappmessaging.internal.p_2 impressionStore = (com.google.firebase.inappmessaging.internal.p_2) this.target;
					impressionStore.getClass();
					// The list is logged before and after filtering, so the two states can be
					// compared in the log.
					com.facebook.appevents.iap.l.q("Existing impressions: " + impressions.toString());
					com.google.internal.firebase.inappmessaging.v1.sdkserving.e builder = com.google.internal.firebase.inappmessaging.v1.sdkserving.f.k();
					for (com.google.internal.firebase.inappmessaging.v1.sdkserving.c impression : (Internal.ProtobufList<com.google.internal.firebase.inappmessaging.v1.sdkserving.c>) impressions.i()) {
						String campaignId = impression.j();
						// Example: impressions for campaigns A, B and C with the set {B} leave A
						// and C, in their original order. An id not in the list removes nothing.
						if (!((HashSet) this.argument).contains(campaignId)) {
							builder.g(impression);
						}
					}
					com.google.internal.firebase.inappmessaging.v1.sdkserving.f updated = (com.google.internal.firebase.inappmessaging.v1.sdkserving.f) builder.build();
					com.facebook.appevents.iap.l.q("New cleared impression list: " + updated.toString());
					B storage = impressionStore.a;
					storage.getClass();
					com.airbnb.lottie.d writer = new com.airbnb.lottie.d(14, storage, updated);
					return new io.reactivex.internal.operators.completable.c(writer, 1)
							.b(new com.google.firebase.inappmessaging.internal.o(impressionStore, updated, 1));
				}
			// Case 27 chooses how campaigns are obtained. With automatic data collection off, it
			// emits a response built only with g(1L), which is the setter the fetch branch uses
			// for the expiration time, and the service is not contacted. Otherwise it builds a
			// chain on the captured installation value.
			case 27:
				{
					com.google.internal.firebase.inappmessaging.v1.sdkserving.f impressions = (com.google.internal.firebase.inappmessaging.v1.sdkserving.f) value;
					v manager = (v) this.target;
					io.reactivex.h result;
					if (!manager.n.a()) {
						com.facebook.appevents.iap.l.r("Automatic data collection is disabled, not attempting campaign fetch from service.");
						com.google.internal.firebase.inappmessaging.v1.sdkserving.n emptyBuilder = com.google.internal.firebase.inappmessaging.v1.sdkserving.o.l();
						emptyBuilder.g(1L);
						result = io.reactivex.h.c((com.google.internal.firebase.inappmessaging.v1.sdkserving.o) emptyBuilder.build());
					} else {
						com.google.firebase.concurrent.j installationFilter = new com.google.firebase.concurrent.j(27);
						io.reactivex.h installation = (io.reactivex.h) this.argument;
						installation.getClass();
						// The installation value passes the j(27) filter first. Each value that
						// gets through is mapped by a new id 29 instance of this class, which runs
						// the blocking fetch in the default branch.
						io.reactivex.internal.operators.maybe.g filtered = new io.reactivex.internal.operators.maybe.g(installation,
								installationFilter, 0);
						c fetchCampaigns = new c(29, manager, impressions);
						io.reactivex.internal.operators.maybe.i fetched = new io.reactivex.internal.operators.maybe.i(filtered,
								fetchCampaigns, 1);
						com.google.internal.firebase.inappmessaging.v1.sdkserving.n fallbackBuilder = com.google.internal.firebase.inappmessaging.v1.sdkserving.o.l();
						fallbackBuilder.g(1L);
						// This second g(1L) response is combined with the fetch stage in mode 2
						// before any logging or caching is attached.
						io.reactivex.internal.operators.maybe.n fallback = io.reactivex.h.c((com.google.internal.firebase.inappmessaging.v1.sdkserving.o) fallbackBuilder.build());
						io.reactivex.internal.operators.maybe.g withFallback = new io.reactivex.internal.operators.maybe.g(fetched,
								fallback, 2);
						com.google.firebase.concurrent.j responseLogger = new com.google.firebase.concurrent.j(28);
						com.google.firebase.crashlytics.internal.settings.e emptyConsumer = io.reactivex.internal.functions.a_2.d;
						io.reactivex.internal.operators.maybe.p_2 logged = new io.reactivex.internal.operators.maybe.p_2(withFallback,
								responseLogger, emptyConsumer);
						// Each following stage wraps the one before it and takes a per-value
						// consumer: the j(28) logger, the manager's r(manager, 0), the j analytics
						// object, the k helper, and finally j(29) in the error slot.
						r responseCache = new r(manager, 0);
						io.reactivex.internal.operators.maybe.p_2 cached = new io.reactivex.internal.operators.maybe.p_2(logged,
								responseCache, emptyConsumer);
						com.google.firebase.inappmessaging.internal.b analytics = manager.j;
						// requireNonNull fails while the chain is being built, not when a value
						// arrives, if the manager lacks this helper.
						Objects.requireNonNull(analytics);
						com.tordato.countryradios.screens.home.a_2 analyticsUpdater = new com.tordato.countryradios.screens.home.a_2(analytics,
								28);
						io.reactivex.internal.operators.maybe.p_2 withAnalytics = new io.reactivex.internal.operators.maybe.p_2(cached,
								analyticsUpdater, emptyConsumer);
						com.google.firebase.inappmessaging.internal.T testDeviceHelper = manager.k;
						Objects.requireNonNull(testDeviceHelper);
						com.tordato.countryradios.screens.home.a_2 testDeviceUpdater = new com.tordato.countryradios.screens.home.a_2(testDeviceHelper,
								29);
						io.reactivex.internal.operators.maybe.p_2 withTestDevice = new io.reactivex.internal.operators.maybe.p_2(withAnalytics,
								testDeviceUpdater, emptyConsumer);
						com.google.firebase.concurrent.j errorLogger = new com.google.firebase.concurrent.j(29);
						io.reactivex.internal.operators.maybe.p_2 withErrorLog = new io.reactivex.internal.operators.maybe.p_2(withTestDevice,
								emptyConsumer, errorLogger);
						io.reactivex.internal.operators.maybe.e empty = io.reactivex.internal.operators.maybe.e.b_3;
						androidx.webkit.internal.o errorResume = new androidx.webkit.internal.o(empty, 7);
						// The outermost stage wraps the whole chain together with the empty Maybe
						// instance e.b_3.
						result = new io.reactivex.internal.operators.maybe.i(withErrorLog, errorResume, 2);
					}
					return result;
				}
			// The default branch (id 29) runs the blocking campaign fetch. It builds a request
			// from the app settings, the input's a and b.a values and the captured impressions,
			// calls the service with a 30 second deadline on the current thread, and keeps or
			// replaces the returned expiration.
			default:
				{
					v manager = (v) this.target;
					com.google.internal.firebase.inappmessaging.v1.sdkserving.f impressions = (com.google.internal.firebase.inappmessaging.v1.sdkserving.f) this.argument;
					com.google.firebase.inappmessaging.internal.d installation = (com.google.firebase.inappmessaging.internal.d) value;
					com.google.firebase.inappmessaging.internal.c fetcher = manager.e;
					fetcher.getClass();
					com.facebook.appevents.iap.l.r("Fetching campaigns from service.");
					com.google.firebase.inappmessaging.internal.C providerInstaller = fetcher.e;
					providerInstaller.getClass();
					// The security provider update is tried first. If Play services is missing or
					// needs repair, the stack trace is printed and the fetch goes on.
					try {
						ProviderInstaller.installIfNeeded(providerInstaller.a);
					} catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException ex) {
						ex.printStackTrace();
					}
					com.google.firebase.inappmessaging.internal.m client = (com.google.firebase.inappmessaging.internal.m) fetcher.a.get();
					com.google.internal.firebase.inappmessaging.v1.sdkserving.k requestBuilder = com.google.internal.firebase.inappmessaging.v1.sdkserving.l.m();
					com.google.firebase.g app = fetcher.b;
					app.a();
					requestBuilder.i(app.c.e);
					requestBuilder.g(impressions.i());
					com.google.developers.mobile.targeting.proto.b clientSignals = com.google.developers.mobile.targeting.proto.c.l();
					// The client signals are the SDK level, the default locale and the time zone
					// id, plus the version name when it can be read.
					clientSignals.i(String.valueOf(Build.VERSION.SDK_INT));
					clientSignals.h(Locale.getDefault().toString());
					clientSignals.j(TimeZone.getDefault().getID());
					Context context = fetcher.c;
					String versionName;
					try {
						versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
					} catch (PackageManager.NameNotFoundException ex) {
						Log.e("FIAM.Headless", "Error finding versionName : " + ex.getMessage());
						versionName = null;
					}
					if (!TextUtils.isEmpty(versionName)) {
						clientSignals.g(versionName);
					}
					requestBuilder.h((com.google.developers.mobile.targeting.proto.c) clientSignals.build());
					com.google.internal.firebase.inappmessaging.v1.sdkserving.h clientInfo = com.google.internal.firebase.inappmessaging.v1.sdkserving.i.k();
					com.google.firebase.g firebaseApp = fetcher.b;
					firebaseApp.a();
					clientInfo.i(firebaseApp.c.b);
					clientInfo.g(installation.a);
					clientInfo.h(installation.b.a);
					requestBuilder.j((com.google.internal.firebase.inappmessaging.v1.sdkserving.i) clientInfo.build());
					com.google.internal.firebase.inappmessaging.v1.sdkserving.l request = (com.google.internal.firebase.inappmessaging.v1.sdkserving.l) requestBuilder.build();
					android.support.v4.media.c stub = client.a;
					TimeUnit unit = TimeUnit.MILLISECONDS;
					io.grpc.c callOptions = (io.grpc.c) stub.c;
					callOptions.getClass();
					if (unit == null) {
						l0 ignoredKey = q.f;
						throw new NullPointerException("units");
					}
					// A deadline of 30,000 ms, that is 30,000,000,000 ns, is set on a copy of the
					// stub's call options. The stub's own options are not changed.
					q deadline = new q(unit.toNanos(30000L));
					com.garlano.coreprovider.ads.databinding.a_2 optionsBuilder = io.grpc.c.b(callOptions);
					optionsBuilder.f = deadline;
					io.grpc.c deadlineOptions = new io.grpc.c(optionsBuilder);
					io.grpc.d channel = (io.grpc.d) stub.b;
					com.google.common.base.b.h(channel, "channel");
					c0 method = com.google.internal.firebase.inappmessaging.v1.sdkserving.q.a;
					// Double-checked creation of the method descriptor. The unlocked read skips
					// the lock once the descriptor exists, and the second read inside the lock
					// lets a thread that waited use the descriptor another thread just stored.
					if (method == null) {
						synchronized (com.google.internal.firebase.inappmessaging.v1.sdkserving.q.class) {
							method = com.google.internal.firebase.inappmessaging.v1.sdkserving.q.a;
							if (method == null) {
								// The full name joins the service and method names. The
								// marshallers use the default request and response messages as
								// parsing prototypes.
								String fullMethodName = c0.a("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
										"FetchEligibleCampaigns");
								com.google.internal.firebase.inappmessaging.v1.sdkserving.l defaultRequest = com.google.internal.firebase.inappmessaging.v1.sdkserving.l.l();
								ExtensionRegistryLite registry = io.grpc.protobuf.lite.c.a;
								io.grpc.protobuf.lite.b requestMarshaller = new io.grpc.protobuf.lite.b(defaultRequest);
								com.google.internal.firebase.inappmessaging.v1.sdkserving.o defaultResponse = com.google.internal.firebase.inappmessaging.v1.sdkserving.o.i();
								io.grpc.protobuf.lite.b responseMarshaller = new io.grpc.protobuf.lite.b(defaultResponse);
								method = com.google.internal.firebase.inappmessaging.v1.sdkserving.q.a = new c0(fullMethodName,
										requestMarshaller, responseMarshaller);
							}
						}
					}
					Logger stubLogger = io.grpc.stub.e.a;
					// This per-call executor runs the call's callbacks on the current thread. The
					// options are tagged as a blocking call and given this executor.
					io.grpc.stub.c executor = new io.grpc.stub.c();
					io.grpc.stub.b callType = io.grpc.stub.b.BLOCKING;
					com.garlano.coreprovider.ads.databinding.a_2 blockingBuilder = io.grpc.c.b(deadlineOptions.c(io.grpc.stub.e.c,
							callType));
					blockingBuilder.b = executor;
					io.grpc.v call = channel.h(method, new io.grpc.c(blockingBuilder));
					// Blocking unary call: drain the executor until the response arrives.
					boolean interrupted = false;
					Object response;
					try {
						io.grpc.stub.a_2 future;
						try {
							// Starting the call sends the single request. Any RuntimeException or
							// Error here is passed to e.a together with the call.
							future = io.grpc.stub.e.b(call, request);
						} catch (RuntimeException ex) {
							io.grpc.stub.e.a(call, ex);
							throw null;
						} catch (Error ex) {
							io.grpc.stub.e.a(call, ex);
							throw null;
						}
						try {
							// Runs queued callbacks until the response future completes. An
							// interrupt cancels the call with a message, but the loop keeps
							// draining so the future still reaches a final state.
							while (!future.isDone()) {
								try {
									executor.e();
								} catch (InterruptedException ex) {
									interrupted = true;
									call.a("Thread interrupted", ex);
								}
							}
							executor.shutdown();
							// The executor is shut down only after the future is done, and the
							// response or failure is then read from the future.
							response = io.grpc.stub.e.c(future);
						} catch (RuntimeException ex) {
							io.grpc.stub.e.a(call, ex);
							throw null;
						} catch (Error ex) {
							io.grpc.stub.e.a(call, ex);
							throw null;
						}
					} finally {
						// The interrupt flag, which is cleared when InterruptedException is
						// thrown, is set again so callers still see the interrupt.
						if (interrupted) {
							Thread.currentThread().interrupt();
						}
					}
					com.google.internal.firebase.inappmessaging.v1.sdkserving.o campaigns = (com.google.internal.firebase.inappmessaging.v1.sdkserving.o) response;
					long expiration = campaigns.j();
					fetcher.d.getClass();
					long currentTimeMillis = System.currentTimeMillis();
					// The server's expiration is kept only if it lies between one minute and three
					// days from now. At now = 1,000,000 ms, values from 1,060,000 to 260,200,000
					// are returned unchanged.
					if (expiration >= TimeUnit.MINUTES.toMillis(1L) + currentTimeMillis) {
						long expirationAgain = campaigns.j();
						long nowMillis = System.currentTimeMillis();
						// The clock is read again here, so the lower and upper bounds come from
						// slightly different instants.
						if (expirationAgain <= TimeUnit.DAYS.toMillis(3L) + nowMillis) {
							return campaigns;
						}
					}
					// Any other expiration, including a past one or 0, is replaced with one day
					// from now. At now = 1,000,000 ms that is 1,000,000 + 86,400,000 = 87,400,000.
					com.google.internal.firebase.inappmessaging.v1.sdkserving.n responseBuilder = (com.google.internal.firebase.inappmessaging.v1.sdkserving.n) campaigns.toBuilder();
					long nowMillis = System.currentTimeMillis();
					responseBuilder.g(TimeUnit.DAYS.toMillis(1L) + nowMillis);
					campaigns = (com.google.internal.firebase.inappmessaging.v1.sdkserving.o) responseBuilder.build();
					return campaigns;
				}
		}
	}

	/**
	 * Links a coroutine Deferred to a future completer. The handler registered through k gets both
	 * the completer and the deferred. The returned argument is the object the futures library uses
	 * to describe the future.
	 */
	@Override
	public Object attachCompleter(androidx.concurrent.futures.i completer) {
		kotlinx.coroutines.l0 deferred = (H) this.target;
		deferred.k(new androidx.navigation.o(2, completer, deferred));
		return argument;
	}

	/**
	 * Stores the given file and the captured model data on the target, then runs its h callback if
	 * one is set. The callback is not cleared, so a later call runs it again.
	 */
	@Override
	public void c(File file) {
		com.facebook.appevents.ml.d model = (com.facebook.appevents.ml.d) this.target;
		model.g = (com.facebook.appevents.ml.b) argument;
		model.f = file;
		Runnable onReady = model.h;
		if (onReady != null) {
			onReady.run();
		}
	}

	/**
	 * Returns exactly one extractor for the captured format. A subtitle-parsing extractor is used
	 * when the source's subtitle factory accepts the format, and the source package's l extractor
	 * otherwise.
	 */
	@Override
	public androidx.media3.extractor.p_2[] createExtractors() {
		androidx.media3.exoplayer.source.m source = (androidx.media3.exoplayer.source.m) this.target;
		androidx.media3.extractor.text.j subtitleFactory = source.c;
		androidx.media3.common.p_2 format = (androidx.media3.common.p_2) this.argument;
		return new androidx.media3.extractor.p_2[]{subtitleFactory.o(format) ? new androidx.media3.extractor.text.g(source.c.m(format), format)
				: new androidx.media3.exoplayer.source.l(format)};
	}

	/**
	 * Adapts a Play services Task into a Maybe. Success and failure callbacks both run on the
	 * captured executor, and each is a separate u that wraps the same emitter.
	 */
	@Override
	public void d(io.reactivex.internal.operators.maybe.c emitter) {
		u successListener = new u(emitter);
		Task task = (Task) this.target;
		Executor executor = (Executor) this.argument;
		task.addOnSuccessListener(executor, successListener);
		task.addOnFailureListener(executor, new u(emitter));
	}

	/**
	 * Shows a message only when no message is active. The message and callbacks are recorded
	 * before d is called with the captured activity, so d can read them. A trigger that arrives
	 * while a message is active is logged and dropped.
	 */
	@Override
	public void displayMessage(com.google.firebase.inappmessaging.model.h message, E callbacks) {
		com.google.firebase.inappmessaging.display.d display = (com.google.firebase.inappmessaging.display.d) this.target;
		if (display.l_3 == null) {
			display.b.getClass();
			display.l_3 = message;
			display.m = callbacks;
			display.d((Activity) argument);
		} else {
			com.google.firebase.inappmessaging.display.internal.c.a("Active FIAM exists. Skipping trigger");
		}
	}

	/**
	 * Forwards the same provider to both captured consumers, target first and then argument.
	 */
	@Override
	public void e(com.google.firebase.inject.b provider) {
		((com.google.firebase.inject.a_2) target).e(provider);
		((com.google.firebase.inject.a_2) argument).e(provider);
	}

	/**
	 * Runs one unit of work against the event store and returns null in both branches.
	 */
	@Override
	public Object execute() {
		switch (id) {
			case 16:
				{
					com.google.android.datatransport.runtime.scheduling.persistence.h store = (com.google.android.datatransport.runtime.scheduling.persistence.h) ((com.google.android.datatransport.runtime.scheduling.jobscheduling.h) this.target).c_3;
					store.getClass();
					Iterable events = (Iterable) this.argument;
					// An empty id collection skips the statement, so no DELETE is compiled or run.
					if (events.iterator().hasNext()) {
						// h.o renders the ids into the list that follows IN.
						String statement = "DELETE FROM events WHERE _id in "
								+ com.google.android.datatransport.runtime.scheduling.persistence.h.o(events);
						store.g().compileStatement(statement).execute();
					}
					return null;
				}
			default:
				{
					com.google.android.datatransport.runtime.scheduling.jobscheduling.h uploader = (com.google.android.datatransport.runtime.scheduling.jobscheduling.h) this.target;
					uploader.getClass();
					// For each log source, its Integer count is widened to long and recorded with
					// the fixed INVALID_PAYLOD reason.
					for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.argument).entrySet()) {
						long count = ((Integer) entry.getValue()).intValue();
						com.google.android.datatransport.runtime.firebase.transport.c reason = com.google.android.datatransport.runtime.firebase.transport.c.INVALID_PAYLOD;
						String logSource = (String) entry.getKey();
						((com.google.android.datatransport.runtime.scheduling.persistence.h) uploader.i).k(count, reason, logSource);
					}
					return null;
				}
		}
	}

	/**
	 * Passes one listener and its event flags to AnalyticsCollector.z, together with the captured
	 * collector and player.
	 */
	@Override
	public void f(Object listenerObject, com.google.android.exoplayer2.util.k flags) {
		AnalyticsListener listener = (AnalyticsListener) listenerObject;
		com.google.android.exoplayer2.analytics.v events = (com.google.android.exoplayer2.analytics.v) flags;
		AnalyticsCollector.z((AnalyticsCollector) target, (N) argument, listener, events);
	}

	/**
	 * Handles one batch of player events for the platform metrics listener. It resolves each
	 * event's time, updates playback sessions, and then reports the DRM type, errors, track format
	 * changes, network type and playback state. Most reports are sent only when the value differs
	 * from the one stored on the collector.
	 */
	@Override
	public void g(Object listenerObject, androidx.media3.common.m events) {
		h collector = (h) this.target;
		P player = (P) this.argument;
		b listener = (b) listenerObject;
		// Every event in the batch must already have an entry in the collector's g array. A
		// missing entry throws NullPointerException at getClass().
		SparseArray eventTimes = collector.g;
		SparseArray eventTimesByEvent = new SparseArray<>(events.a.size());
		for (int index = 0; index < events.a.size(); index++) {
			int event = events.a(index);
			a_2 eventTime = (a_2) eventTimes.get(event);
			eventTime.getClass();
			eventTimesByEvent.append(event, eventTime);
		}
		m metricsCollector = (m) listener;
		metricsCollector.getClass();
		// An empty batch changes nothing and reports nothing.
		if (events.a.size() != 0) {
			for (int index = 0; index < events.a.size(); index++) {
				boolean autoTransition = true;
				int event = events.a(index);
				a_2 eventTime = (a_2) eventTimesByEvent.get(event);
				eventTime.getClass();
				// Event 0 replaces the manager's e with the event time's b_3. It then removes
				// every session for which b(previousTimeline, new value) fails or a(eventTime)
				// holds.
				if (event == 0) {
					j sessionManager = metricsCollector.b;
					synchronized (sessionManager) {
						sessionManager.d.getClass();
						O previousTimeline = sessionManager.e;
						sessionManager.e = eventTime.b_3;
						Iterator iterator = sessionManager.c.values().iterator();
						while (iterator.hasNext()) {
							i session = (i) iterator.next();
							if (session.b(previousTimeline, sessionManager.e) && !session.a(eventTime)) {
								continue;
							}
							iterator.remove();
							// Only sessions with e set are reported through the listener's d. A
							// removed session whose id equals f is passed to a() before that
							// report.
							if (session.e) {
								if (session.a.equals(sessionManager.f)) {
									sessionManager.a(session);
								}
								n sessionListener = sessionManager.d;
								String sessionId = session.a;
								((m) sessionListener).d(eventTime, sessionId);
							}
						}
						// d(eventTime) runs after pruning, once the manager holds the new e value.
						sessionManager.d(eventTime);
					}
				} else if (event == 11) {
					j sessionManager = metricsCollector.b;
					int discontinuityReason = metricsCollector.k_3;
					synchronized (sessionManager) {
						sessionManager.d.getClass();
						if (discontinuityReason != 0) {
							autoTransition = false;
						}
						Iterator iterator = sessionManager.c.values().iterator();
						while (iterator.hasNext()) {
							i session = (i) iterator.next();
							if (session.a(eventTime)) {
								iterator.remove();
								if (session.e) {
									boolean isCurrent = session.a.equals(sessionManager.f);
									if (autoTransition && isCurrent) {
										boolean adTransition = session.f;
									}
									if (isCurrent) {
										sessionManager.a(session);
									}
									n sessionListener = sessionManager.d;
									String sessionId = session.a;
									((m) sessionListener).d(eventTime, sessionId);
								}
							}
						}
						sessionManager.d(eventTime);
					}
				} else {
					// Every other event in the batch goes to the manager's e(eventTime).
					metricsCollector.b.e(eventTime);
				}
			}
			// One elapsed-realtime timestamp is used for all reports in this batch, and each
			// report measures it against the collector's d_3.
			long elapsedRealtime = SystemClock.elapsedRealtime();
			// The event 0 update through c runs only while a metrics builder (j) exists.
			if (events.a.get(0)) {
				a_2 eventTime = (a_2) eventTimesByEvent.get(0);
				eventTime.getClass();
				if (metricsCollector.j != null) {
					metricsCollector.c(eventTime.b_3, eventTime.d);
				}
			}
			// On event 2, the first selected track whose format has DRM init data decides the DRM
			// type written to the builder.
			if (events.a.get(2) && metricsCollector.j != null) {
				F exoPlayer = (F) player;
				exoPlayer.V1();
				com.google.common.collect.a_2 groups = exoPlayer.Y.i.d.a.listIterator(0);
				DrmInitData drmInitData;
				// Scans groups and their tracks in order and stops at the first selected track (e
				// flag) whose format has init data. If no track has it, drmInitData is null and no
				// type is written.
				search: while (true) {
					if (!groups.hasNext()) {
						drmInitData = null;
						break;
					}
					U group = (U) groups.next();
					for (int trackIndex = 0; trackIndex < group.a; trackIndex++) {
						if (group.e[trackIndex]) {
							drmInitData = group.b.d[trackIndex].p;
							if (drmInitData != null) {
								break search;
							}
						}
					}
				}
				if (drmInitData != null) {
					PlaybackMetrics.Builder metricsBuilder = (PlaybackMetrics.Builder) metricsCollector.j;
					int schemeIndex = 0;
					// Checks schemes in order and takes the first one that matches one of three
					// known UUIDs. For example, schemes [unknown, g.e] give 2, and init data with
					// no matching scheme gives 1.
					while (true) {
						int drmType;
						if (schemeIndex < drmInitData.f) {
							UUID uuid = drmInitData.b[schemeIndex].c;
							if (uuid.equals(androidx.media3.common.g.d)) {
								drmType = 3;
							} else if (uuid.equals(androidx.media3.common.g.e)) {
								drmType = 2;
							} else {
								if (!uuid.equals(androidx.media3.common.g.c)) {
									schemeIndex++;
									continue;
								}
								drmType = 6;
							}
						} else {
							drmType = 1;
						}
						k.q(metricsBuilder, drmType);
						break;
					}
				}
			}
			// Event 1011 adds one to z_2 per batch in which it appears.
			if (events.a.get(1011)) {
				metricsCollector.z_2++;
			}
			// A stored error is turned into a code and sub-code pair, reported once, and then
			// cleared so the next batch does not report it again.
			PlaybackException error = metricsCollector.n;
			if (error != null) {
				// A v value of 4 selects code 10 instead of 11 for content-type and parser
				// failures.
				boolean lastIoErrorForManifest = metricsCollector.v == 4;
				int errorCode = error.b;
				y errorInfo;
				// Error code 1001 maps to 20 before the cause is examined.
				if (errorCode == 1001) {
					errorInfo = new y(20, 0);
				} else {
					int formatSupport;
					boolean isRendererError;
					if (error instanceof ExoPlaybackException) {
						ExoPlaybackException exoError = (ExoPlaybackException) error;
						// Renderer errors are those with d_3 equal to 1. Their format support
						// value picks code 35, 15 or 23, but only when the cause is not an
						// IOException.
						isRendererError = exoError.d_3 == 1;
						formatSupport = exoError.i;
					} else {
						formatSupport = 0;
						isRendererError = false;
					}
					Throwable cause = error.getCause();
					// A PlaybackException that has no cause throws NullPointerException here.
					cause.getClass();
					boolean isIoError = cause instanceof IOException;
					int drmErrorCode = 27;
					if (isIoError) {
						// Among IO causes the order matters. Response-code failures come first
						// (code 5, with their f value as the sub-code), then content-type and
						// parser failures, then HTTP and UDP failures, and finally the remaining
						// IO cases.
						if (cause instanceof HttpDataSource$InvalidResponseCodeException) {
							HttpDataSource$InvalidResponseCodeException responseCodeError = (HttpDataSource$InvalidResponseCodeException) cause;
							errorInfo = new y(5, responseCodeError.f);
						} else if (!(cause instanceof HttpDataSource$InvalidContentTypeException)
								&& !(cause instanceof ParserException)) {
							boolean isHttpError = cause instanceof HttpDataSource$HttpDataSourceException;
							if (!isHttpError && !(cause instanceof UdpDataSource$UdpDataSourceException)) {
								// For the remaining IO causes, error code 1002 gives 21, DRM
								// session failures are classified by their inner cause, a
								// file-not-found from the file source gives 31 or 32, and anything
								// else gives 9.
								if (errorCode == 1002) {
									errorInfo = new y(21, 0);
								} else if (cause instanceof DrmSession$DrmSessionException) {
									Throwable drmCause = cause.getCause();
									drmCause.getClass();
									int sdkInt = androidx.media3.common.util.z.a;
									// The sub-code comes from the state exception's diagnostic
									// info. When z.w of it is 6002, 6003, 6004 or 6005, the code
									// becomes 24, 28, 25 or 26; otherwise it stays 27. For
									// example, 6004 yields 25 with that sub-code.
									if (sdkInt >= 21 && drmCause instanceof MediaDrm.MediaDrmStateException) {
										int subErrorCode = androidx.media3.common.util.z.x(((MediaDrm.MediaDrmStateException) drmCause)
												.getDiagnosticInfo());
										switch (androidx.media3.common.util.z.w(subErrorCode)) {
											case 6002:
												drmErrorCode = 24;
												break;
											case 6003:
												drmErrorCode = 28;
												break;
											case 6004:
												drmErrorCode = 25;
												break;
											case 6005:
												drmErrorCode = 26;
												break;
											default:
												break;
										}
										errorInfo = new y(drmErrorCode, subErrorCode);
									} else if (sdkInt >= 23 && drmCause instanceof MediaDrmResetException) {
										errorInfo = new y(27, 0);
									} else if (sdkInt >= 18 && drmCause instanceof NotProvisionedException) {
										errorInfo = new y(24, 0);
									} else if (sdkInt >= 18 && drmCause instanceof DeniedByServerException) {
										errorInfo = new y(29, 0);
									} else if (drmCause instanceof UnsupportedDrmException) {
										errorInfo = new y(23, 0);
									} else if (drmCause instanceof DefaultDrmSessionManager$MissingSchemeDataException) {
										errorInfo = new y(28, 0);
									} else {
										errorInfo = new y(30, 0);
									}
								} else if (cause instanceof FileDataSource$FileDataSourceException
										&& cause.getCause() instanceof FileNotFoundException) {
									Throwable fileCause = cause.getCause();
									fileCause.getClass();
									Throwable rootCause = fileCause.getCause();
									if (androidx.media3.common.util.z.a >= 21 && rootCause instanceof ErrnoException
											&& ((ErrnoException) rootCause).errno == OsConstants.EACCES) {
										errorInfo = new y(32, 0);
									} else {
										errorInfo = new y(31, 0);
									}
								} else {
									errorInfo = new y(9, 0);
								}
							} else if (androidx.media3.common.util.q.b(metricsCollector.a).c() == 1) {
								errorInfo = new y(3, 0);
							} else {
								Throwable networkCause = cause.getCause();
								if (networkCause instanceof UnknownHostException) {
									errorInfo = new y(6, 0);
								} else if (networkCause instanceof SocketTimeoutException) {
									errorInfo = new y(7, 0);
								} else if (isHttpError && ((HttpDataSource$HttpDataSourceException) cause).d_3 == 1) {
									errorInfo = new y(4, 0);
								} else {
									errorInfo = new y(8, 0);
								}
							}
						} else {
							errorInfo = new y(lastIoErrorForManifest ? 10 : 11, 0);
						}
					} else if (isRendererError && (formatSupport == 0 || formatSupport == 1)) {
						errorInfo = new y(35, 0);
					} else if (isRendererError && formatSupport == 3) {
						errorInfo = new y(15, 0);
					} else if (isRendererError && formatSupport == 2) {
						errorInfo = new y(23, 0);
					} else if (cause instanceof MediaCodecRenderer$DecoderInitializationException) {
						int subErrorCode = androidx.media3.common.util.z.x(((MediaCodecRenderer$DecoderInitializationException) cause).f);
						errorInfo = new y(13, subErrorCode);
					} else if (cause instanceof MediaCodecDecoderException) {
						int subErrorCode = androidx.media3.common.util.z.x(((MediaCodecDecoderException) cause).b);
						errorInfo = new y(14, subErrorCode);
					} else if (cause instanceof OutOfMemoryError) {
						errorInfo = new y(14, 0);
					} else if (cause instanceof AudioSink$InitializationException) {
						AudioSink$InitializationException initError = (AudioSink$InitializationException) cause;
						errorInfo = new y(17, initError.b);
					} else if (cause instanceof AudioSink$WriteException) {
						AudioSink$WriteException writeError = (AudioSink$WriteException) cause;
						errorInfo = new y(18, writeError.b);
					} else if (androidx.media3.common.util.z.a >= 16 && cause instanceof MediaCodec.CryptoException) {
						int cryptoErrorCode = ((MediaCodec.CryptoException) cause).getErrorCode();
						switch (androidx.media3.common.util.z.w(cryptoErrorCode)) {
							case 6002:
								drmErrorCode = 24;
								break;
							case 6003:
								drmErrorCode = 28;
								break;
							case 6004:
								drmErrorCode = 25;
								break;
							case 6005:
								drmErrorCode = 26;
								break;
							default:
								break;
						}
						errorInfo = new y(drmErrorCode, cryptoErrorCode);
					} else {
						// Any cause not matched above gives 22.
						errorInfo = new y(22, 0);
					}
				}
				// The report carries the time since d_3, the chosen pair and the exception. A is
				// then set and n cleared.
				metricsCollector.c.reportPlaybackErrorEvent(k.d().setTimeSinceCreatedMillis(elapsedRealtime - metricsCollector.d_3)
						.setErrorCode(errorInfo.a).setSubErrorCode(errorInfo.b).setException(error).build());
				metricsCollector.A = true;
				metricsCollector.n = null;
			}
			// On event 2, if at least one of video, audio or text is still present, each type that
			// has disappeared but still has a stored format is cleared and reported with a null
			// format.
			if (events.a.get(2)) {
				F exoPlayer = (F) player;
				exoPlayer.V1();
				V tracks = exoPlayer.Y.i.d;
				boolean hasVideo = tracks.a(2);
				boolean hasAudio = tracks.a(1);
				boolean hasText = tracks.a(3);
				if (hasVideo || hasAudio || hasText) {
					if (!hasVideo && !androidx.media3.common.util.z.a(metricsCollector.r, null)) {
						int reason = metricsCollector.r == null ? 1 : 0;
						metricsCollector.r = null;
						metricsCollector.e(1, elapsedRealtime, null, reason);
					}
					if (!hasAudio && !androidx.media3.common.util.z.a(metricsCollector.s, null)) {
						int reason = metricsCollector.s == null ? 1 : 0;
						metricsCollector.s = null;
						metricsCollector.e(0, elapsedRealtime, null, reason);
					}
					if (!hasText && !androidx.media3.common.util.z.a(metricsCollector.t, null)) {
						int reason = metricsCollector.t == null ? 1 : 0;
						metricsCollector.t = null;
						metricsCollector.e(2, elapsedRealtime, null, reason);
					}
				}
			}
			// A pending format recorded by invoke is applied only when a(pending) accepts it.
			// Video also waits until the format's s value is known (not -1) and keeps its pending
			// entry until then.
			if (metricsCollector.a(metricsCollector.o)) {
				com.criteo.publisher.model.e pendingVideo = metricsCollector.o;
				androidx.media3.common.p_2 format = (androidx.media3.common.p_2) pendingVideo.d_3;
				if (format.s != -1) {
					int selectionReason = pendingVideo.c_3;
					if (!androidx.media3.common.util.z.a(metricsCollector.r, format)) {
						// The reported reason is the pending selection reason, except that a first
						// format with reason 0 is reported as 1. So no previous format with reason
						// 0 gives 1, and a previous format with reason 0 gives 0.
						int reason = metricsCollector.r == null && selectionReason == 0 ? 1 : selectionReason;
						metricsCollector.r = format;
						metricsCollector.e(1, elapsedRealtime, format, reason);
					}
					metricsCollector.o = null;
				}
			}
			if (metricsCollector.a(metricsCollector.p)) {
				com.criteo.publisher.model.e pendingAudio = metricsCollector.p;
				androidx.media3.common.p_2 format = (androidx.media3.common.p_2) pendingAudio.d_3;
				int selectionReason = pendingAudio.c_3;
				// A format equal to the stored one is not reported again, but the pending entry is
				// still dropped.
				if (!androidx.media3.common.util.z.a(metricsCollector.s, format)) {
					int reason = metricsCollector.s == null && selectionReason == 0 ? 1 : selectionReason;
					metricsCollector.s = format;
					metricsCollector.e(0, elapsedRealtime, format, reason);
				}
				metricsCollector.p = null;
			}
			if (metricsCollector.a(metricsCollector.q)) {
				com.criteo.publisher.model.e pendingText = metricsCollector.q;
				androidx.media3.common.p_2 format = (androidx.media3.common.p_2) pendingText.d_3;
				int selectionReason = pendingText.c_3;
				if (!androidx.media3.common.util.z.a(metricsCollector.t, format)) {
					int reason = metricsCollector.t == null && selectionReason == 0 ? 1 : selectionReason;
					metricsCollector.t = format;
					metricsCollector.e(2, elapsedRealtime, format, reason);
				}
				metricsCollector.q = null;
			}
			int networkType;
			// Maps the connectivity value from q.b(context).c() to a metrics network type. Values
			// without a case, such as 6 or 8, become 1. A report is sent only when the mapped
			// value differs from m.
			switch (androidx.media3.common.util.q.b(metricsCollector.a).c()) {
				case 0:
					networkType = 0;
					break;
				case 1:
					networkType = 9;
					break;
				case 2:
					networkType = 2;
					break;
				case 3:
					networkType = 4;
					break;
				case 4:
					networkType = 5;
					break;
				case 5:
					networkType = 6;
					break;
				case 7:
					networkType = 3;
					break;
				case 9:
					networkType = 8;
					break;
				case 10:
					networkType = 7;
					break;
				default:
					networkType = 1;
					break;
			}
			if (networkType != metricsCollector.m) {
				metricsCollector.m = networkType;
				metricsCollector.c.reportNetworkEvent(k.b().setNetworkType(networkType)
						.setTimeSinceCreatedMillis(elapsedRealtime - metricsCollector.d_3).build());
			}
			F exoPlayer = (F) player;
			// u is cleared whenever the player state is not 2, so it can only last while that
			// state holds.
			if (exoPlayer.getPlaybackState() != 2) {
				metricsCollector.u = false;
			}
			exoPlayer.V1();
			// w is cleared when the player's Y.f is null, and it is set when event 10 is part of
			// this batch.
			if (exoPlayer.Y.f == null) {
				metricsCollector.w = false;
			} else if (events.a.get(10)) {
				metricsCollector.w = true;
			}
			// Precedence is u, then w, then player states 4, 2, 3 and 1. For example, state 3 with
			// playWhenReady true gives 3 when Y.m is 0 and 9 otherwise, and gives 4 when
			// playWhenReady is false.
			int playbackState = exoPlayer.getPlaybackState();
			int state;
			if (metricsCollector.u) {
				state = 5;
			} else if (metricsCollector.w) {
				state = 13;
			} else if (playbackState == 4) {
				state = 11;
			} else if (playbackState == 2) {
				int currentState = metricsCollector.l_3;
				// In player state 2, a stored state of 0 or 2 gives 2. Otherwise the result
				// depends on playWhenReady and Y.m (7, 10 or 6).
				if (currentState != 0 && currentState != 2) {
					if (!exoPlayer.getPlayWhenReady()) {
						state = 7;
					} else {
						exoPlayer.V1();
						if (exoPlayer.Y.m != 0) {
							state = 10;
						} else {
							state = 6;
						}
					}
				} else {
					state = 2;
				}
			} else if (playbackState == 3) {
				if (!exoPlayer.getPlayWhenReady()) {
					state = 4;
				} else {
					exoPlayer.V1();
					if (exoPlayer.Y.m != 0) {
						state = 9;
					} else {
						state = 3;
					}
				}
			} else if (playbackState == 1 && metricsCollector.l_3 != 0) {
				state = 12;
			} else {
				state = metricsCollector.l_3;
			}
			// Only a changed state is reported, and a change also sets A.
			if (metricsCollector.l_3 != state) {
				metricsCollector.l_3 = state;
				metricsCollector.A = true;
				metricsCollector.c.reportPlaybackStateEvent(l.h().setState(metricsCollector.l_3)
						.setTimeSinceCreatedMillis(elapsedRealtime - metricsCollector.d_3).build());
			}
			// Event 1028 closes the current session through a() and then removes every session.
			// Those with e set are reported as ended through d, but only when a listener exists.
			if (events.a.get(1028)) {
				j sessionManager = metricsCollector.b;
				a_2 eventTime = (a_2) eventTimesByEvent.get(1028);
				eventTime.getClass();
				synchronized (sessionManager) {
					String currentSessionId = sessionManager.f;
					if (currentSessionId != null) {
						i currentSession = (i) sessionManager.c.get(currentSessionId);
						currentSession.getClass();
						sessionManager.a(currentSession);
					}
					Iterator iterator = sessionManager.c.values().iterator();
					while (iterator.hasNext()) {
						i session = (i) iterator.next();
						iterator.remove();
						if (session.e) {
							n sessionListener = sessionManager.d;
							if (sessionListener != null) {
								String sessionId = session.a;
								((m) sessionListener).d(eventTime, sessionId);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Builds one selection candidate for every track of one group on one renderer. Id 3 builds
	 * video candidates with a size check, and any other id builds text candidates that carry the
	 * captured language.
	 */
	@Override
	public v0 h(int rendererIndex, androidx.media3.common.P group, int[] supports) {
		Object argument = this.argument;
		Object target = this.target;
		switch (id) {
			case 3:
				{
					// The renderer-level support for this renderer index comes from the captured
					// array.
					int rendererSupport = ((int[]) argument)[rendererIndex];
					androidx.media3.exoplayer.trackselection.j parameters = (androidx.media3.exoplayer.trackselection.j) target;
					int maxWidth = parameters.i;
					int maxHeight;
					int maxPixels;
					// When both maximum viewport sides are set, this finds the smallest pixel
					// count among tracks that cover at least 98% of the viewport fitted to each
					// track's shape. If either side is unset, no cap applies and every track is
					// suitable.
					if (maxWidth != Integer.MAX_VALUE && (maxHeight = parameters.j) != Integer.MAX_VALUE) {
						maxPixels = Integer.MAX_VALUE;
						for (int trackIndex = 0; trackIndex < group.a; trackIndex++) {
							androidx.media3.common.p_2 format = group.d[trackIndex];
							int width = format.r;
							if (width > 0) {
								int height = format.s;
								if (height > 0) {
									int viewportHeight;
									int viewportWidth;
									// When k is set and the track and the viewport differ in
									// orientation, the viewport's sides are swapped before
									// fitting.
									if (parameters.k && (width > height) != (maxWidth > maxHeight)) {
										viewportHeight = maxWidth;
										viewportWidth = maxHeight;
									} else {
										viewportWidth = maxWidth;
										viewportHeight = maxHeight;
									}
									int scaledWidth = width * viewportHeight;
									int scaledHeight = height * viewportWidth;
									Point point;
									// Compares cross products to decide which viewport side binds.
									// For a 1920x1080 track in 1280x720, both products are
									// 1,382,400, so the point keeps the viewport width of 1280 and
									// its height comes from z.g(scaledHeight, width).
									if (scaledWidth >= scaledHeight) {
										int fittedHeight = androidx.media3.common.util.z.g(scaledHeight, width);
										point = new Point(viewportWidth, fittedHeight);
									} else {
										int fittedWidth = androidx.media3.common.util.z.g(scaledWidth, height);
										point = new Point(fittedWidth, viewportHeight);
									}
									int formatWidth = format.r;
									int pixelCount = formatWidth * height;
									// With a point of (1280, 720), a track qualifies when it is at
									// least 1254 wide and 705 tall, which are 98% of each side
									// truncated.
									if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F)
											&& pixelCount < maxPixels) {
										// Keeps the smallest qualifying pixel count, so the cap
										// becomes the smallest track that still covers the
										// viewport.
										maxPixels = pixelCount;
									}
								}
							}
						}
					} else {
						maxPixels = Integer.MAX_VALUE;
					}
					com.google.common.collect.s.f(4, "initialCapacity");
					Object[] items = new Object[4];
					int trackIndex = 0;
					int size = 0;
					while (trackIndex < group.a) {
						int pixelCount = group.d[trackIndex].b();
						// A track is suitable when no cap applies, or when its b() pixel count is
						// known (not -1) and at most the cap. For example, with a cap of 921,600,
						// a 1920x1080 track with 2,073,600 pixels is not suitable.
						boolean isSuitable = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
						int support = supports[trackIndex];
						androidx.media3.exoplayer.trackselection.o videoTrack = new androidx.media3.exoplayer.trackselection.o(rendererIndex,
								group, trackIndex, parameters, support, rendererSupport, isSuitable);
						int requiredSize = size + 1;
						if (items.length < requiredSize) {
							// Storage starts at 4 slots and, when full, is copied to the size G.g
							// returns for the current and required lengths.
							items = Arrays.copyOf(items, G.g(items.length, requiredSize));
						} else if (false) {
							items = (Object[]) items.clone();
						}
						int newSize = size + 1;
						items[size] = videoTrack;
						trackIndex++;
						size = newSize;
					}
					// Returns the first size entries through O.n, one entry per track, in track
					// order.
					return com.google.common.collect.O.n(size, items);
				}
			default:
				{
					K emptyList = com.google.common.collect.O.c;
					com.google.common.collect.s.f(4, "initialCapacity");
					Object[] items = new Object[4];
					int trackIndex = 0;
					int size = 0;
					while (trackIndex < group.a) {
						int support = supports[trackIndex];
						androidx.media3.exoplayer.trackselection.j parameters = (androidx.media3.exoplayer.trackselection.j) target;
						// Every text candidate gets the same captured language string.
						String language = (String) argument;
						androidx.media3.exoplayer.trackselection.l textTrack = new androidx.media3.exoplayer.trackselection.l(rendererIndex,
								group, trackIndex, parameters, support, language);
						int requiredSize = size + 1;
						if (items.length < requiredSize) {
							items = Arrays.copyOf(items, G.g(items.length, requiredSize));
						} else if (false) {
							items = (Object[]) items.clone();
						}
						int newSize = size + 1;
						items[size] = textTrack;
						trackIndex++;
						size = newSize;
					}
					return com.google.common.collect.O.n(size, items);
				}
		}
	}

	/**
	 * Handles a navigation item selection. Each of the five known tab ids logs a click, sends an
	 * analytics event named for that tab, and, while the preferences' d() value is at most 1, also
	 * records a tab-specific tracker event. Navigation then runs through k0 for any item, known or
	 * not.
	 */
	@Override
	public boolean i(MenuItem item) {
		int activityConstant = MainActivity.l_3;
		int itemId = item.getItemId();
		com.garlano.ituner.analytics2.o noTracker = null;
		MainActivity activity = (MainActivity) this.target;
		if (itemId == R.id.tab_nationals) {
			((com.garlano.gamesapi.a_2) activity.i.getValue()).getClass();
			com.garlano.ituner.analytics2.o tracker = activity.h;
			if (tracker == null) {
				tracker = null;
			}
			tracker.getClass();
			timber.log.d.a.a("clickedNationals()");
			com.tordato.countryradios.screens.regions.detail.g.n(null, "V2_CLICKED_NATIONALS", tracker.a);
			com.garlano.ituner.O application = com.garlano.ituner.O.n_3;
			com.garlano.ituner.application.a_2 preferences = com.garlano.player.playlist.parser.b.l().f_3;
			// The tab-specific tracker event is recorded only while d() returns 1 or less. The
			// click event sent just above goes out regardless of that value.
			if ((preferences == null ? null : preferences).d() <= 1) {
				com.garlano.ituner.analytics2.o currentTracker = activity.h;
				(currentTracker != null ? currentTracker : noTracker).b(com.garlano.ituner.analytics2.b.a);
			}
		} else if (itemId == R.id.tab_locals) {
			((com.garlano.gamesapi.a_2) activity.i.getValue()).getClass();
			com.garlano.ituner.analytics2.o tracker = activity.h;
			if (tracker == null) {
				tracker = null;
			}
			tracker.getClass();
			timber.log.d.a.a("clickedRegionals()");
			com.tordato.countryradios.screens.regions.detail.g.n(null, "V2_CLICKED_REGIONALS", tracker.a);
			com.garlano.ituner.O application = com.garlano.ituner.O.n_3;
			com.garlano.ituner.application.a_2 preferences = com.garlano.player.playlist.parser.b.l().f_3;
			if ((preferences == null ? null : preferences).d() <= 1) {
				com.garlano.ituner.analytics2.o currentTracker = activity.h;
				(currentTracker != null ? currentTracker : noTracker).b(com.garlano.ituner.analytics2.h.a);
			}
		} else if (itemId == R.id.tab_podcasts) {
			((com.garlano.gamesapi.a_2) activity.i.getValue()).getClass();
			com.garlano.ituner.analytics2.o tracker = activity.h;
			if (tracker == null) {
				tracker = null;
			}
			tracker.getClass();
			timber.log.d.a.a("clickedPodcasts()");
			com.tordato.countryradios.screens.regions.detail.g.n(null, "V2_CLICKED_PODCASTS", tracker.a);
			com.garlano.ituner.O application = com.garlano.ituner.O.n_3;
			com.garlano.ituner.application.a_2 preferences = com.garlano.player.playlist.parser.b.l().f_3;
			if ((preferences == null ? null : preferences).d() <= 1) {
				com.garlano.ituner.analytics2.o currentTracker = activity.h;
				(currentTracker != null ? currentTracker : noTracker).b(com.garlano.ituner.analytics2.e.a);
			}
		} else if (itemId == R.id.tab_favorites) {
			((com.garlano.gamesapi.a_2) activity.i.getValue()).getClass();
			com.garlano.ituner.analytics2.o tracker = activity.h;
			if (tracker == null) {
				tracker = null;
			}
			tracker.getClass();
			timber.log.d.a.a("clickedFavorites()");
			com.tordato.countryradios.screens.regions.detail.g.n(null, "V2_CLICKED_FAVORITES", tracker.a);
			com.garlano.ituner.O application = com.garlano.ituner.O.n_3;
			com.garlano.ituner.application.a_2 preferences = com.garlano.player.playlist.parser.b.l().f_3;
			if ((preferences == null ? null : preferences).d() <= 1) {
				com.garlano.ituner.analytics2.o currentTracker = activity.h;
				(currentTracker != null ? currentTracker : noTracker).b(com.garlano.ituner.analytics2.a_2.a);
			}
		} else if (itemId == R.id.tab_world) {
			((com.garlano.gamesapi.a_2) activity.i.getValue()).getClass();
			com.garlano.ituner.analytics2.o tracker = activity.h;
			if (tracker == null) {
				tracker = null;
			}
			tracker.getClass();
			timber.log.d.a.a("clickedWorld()");
			com.tordato.countryradios.screens.regions.detail.g.n(null, "V2_CLICKED_WORLD", tracker.a);
			com.garlano.ituner.O application = com.garlano.ituner.O.n_3;
			com.garlano.ituner.application.a_2 preferences = com.garlano.player.playlist.parser.b.l().f_3;
			if ((preferences == null ? null : preferences).d() <= 1) {
				com.garlano.ituner.analytics2.o currentTracker = activity.h;
				(currentTracker != null ? currentTracker : noTracker).b(com.garlano.ituner.analytics2.k.a);
			}
		}
		// The captured navigation controller performs the actual navigation for the selected item.
		androidx.navigation.D navController = (androidx.navigation.D) this.argument;
		if (!com.facebook.appevents.ml.f.k0(item, navController)) {
			com.facebook.appevents.ml.f.k0(item, navController);
		}
		// Returning true accepts the selection on every path, even when no navigation took place.
		return true;
	}

	/**
	 * Records a load's format as pending for its track type, so the next event batch in g can
	 * report it. Track types 0 and 2 go to the video slot o, 1 goes to audio p, 3 goes to text q,
	 * and any other type is ignored.
	 */
	@Override
	public void invoke(Object listenerObject) {
		m metricsCollector = (m) (b) listenerObject;
		metricsCollector.getClass();
		a_2 eventTime = (a_2) this.target;
		// Loads without a media period id are ignored and leave the pending slots unchanged.
		if (eventTime.d != null) {
			androidx.media3.exoplayer.rtsp.reader.g loadData = (androidx.media3.exoplayer.rtsp.reader.g) this.argument;
			androidx.media3.common.p_2 format = (androidx.media3.common.p_2) loadData.f;
			format.getClass();
			androidx.media3.exoplayer.source.y mediaPeriodId = eventTime.d;
			mediaPeriodId.getClass();
			O timeline = eventTime.b_3;
			// The session id comes from the session manager for the event time's b_3 value and
			// this period, so the pending format can be tied to its session.
			String sessionId = metricsCollector.b.c(timeline, mediaPeriodId);
			int selectionReason = loadData.c;
			// A newer load for the same slot replaces any pending entry that g has not applied
			// yet.
			com.criteo.publisher.model.e pendingFormat = new com.criteo.publisher.model.e(format, selectionReason, sessionId, 2);
			int trackType = loadData.b_3;
			if (trackType != 0) {
				if (trackType == 1) {
					metricsCollector.p = pendingFormat;
					return;
				}
				if (trackType != 2) {
					if (trackType != 3) {
						return;
					}
					metricsCollector.q = pendingFormat;
					return;
				}
			}
			metricsCollector.o = pendingFormat;
		}
	}

	/**
	 * Schedules codeless event setup once per process when the captured settings have f set and
	 * the user settings allow it. A throwable at any step is passed to the crash shield's a method
	 * for the affected class and does not propagate.
	 */
	public void k() {
		String applicationId = (String) this.argument;
		Set shieldedClasses = com.facebook.internal.instrument.crashshield.a_2.a;
		// When the codeless class is already in the shield set, the whole method does nothing.
		if (!shieldedClasses.contains(com.facebook.appevents.codeless.e.class)) {
			com.facebook.internal.n settings = (com.facebook.internal.n) this.target;
			try {
				// Null settings count as disabled.
				boolean codelessEventsEnabled = settings != null && settings.f;
				com.facebook.i sdk = com.facebook.i.a;
				x userSettings = x.a;
				boolean codelessSetupEnabled;
				// When the user settings class is in the shield set, codeless setup counts as
				// disabled without calling it.
				if (!shieldedClasses.contains(x.class)) {
					try {
						x.a.e();
						codelessSetupEnabled = x.g.a();
					} catch (Throwable ex) {
						com.facebook.internal.instrument.crashshield.a_2.a(x.class, ex);
						codelessSetupEnabled = false;
					}
				} else {
					codelessSetupEnabled = false;
				}
				if (codelessEventsEnabled && codelessSetupEnabled) {
					com.facebook.appevents.codeless.e codelessManager = com.facebook.appevents.codeless.e.a;
					if (!com.facebook.internal.instrument.crashshield.a_2.a.contains(codelessManager)) {
						try {
							// The static h flag is set before the task is queued, so later calls
							// skip scheduling.
							if (!com.facebook.appevents.codeless.e.h) {
								com.facebook.appevents.codeless.e.h = true;
								com.facebook.i.c().execute(new com.facebook.appevents.codeless.d(applicationId, 0));
							}
						} catch (Throwable ex) {
							com.facebook.internal.instrument.crashshield.a_2.a(codelessManager, ex);
						}
					}
				}
			} catch (Throwable ex) {
				com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.codeless.e.class, ex);
			}
		}
	}

	/**
	 * Logs the failure code and message, then calls the consent manager's g(false, false). Only
	 * for error codes 2 and 4 does it launch the h coroutine block on d0.b, with the manager and
	 * the captured activity.
	 */
	@Override
	public void onConsentInfoUpdateFailure(FormError formError) {
		timber.log.d.a.c(androidx.exifinterface.media.a_2.h(formError.getErrorCode(), "Failed to update ConsentInfo: code=",
				"  message=", formError.getMessage()));
		com.garlano.coreprovider.consent.i consentManager = (com.garlano.coreprovider.consent.i) this.target;
		consentManager.g(false, false);
		int errorCode = formError.getErrorCode();
		if (errorCode == 2 || errorCode == 4) {
			kotlinx.coroutines.E.A(d0.b, null, 0,
					new com.garlano.coreprovider.consent.h(consentManager, (Activity) argument, null), 3);
		}
	}

	/**
	 * After a failed task, builds a new location request and checks the location settings. On
	 * success, the j helper starts with the captured callback and the request; on failure, the
	 * callback goes to a_2 with code 6.
	 */
	@Override
	public void onFailure(Exception exception) {
		TrackingHelper helper = (TrackingHelper) this.target;
		helper.getClass();
		LocationRequest request = new LocationRequest();
		// Timing: a 60,000 ms interval, 5,000 ms as the fastest interval and a 60,000 ms maximum
		// wait, with priority 102.
		request.setInterval(60000L);
		request.setFastestInterval(5000L);
		request.setMaxWaitTime(60000L);
		// The request expires after 60 seconds, that is 60,000 ms.
		request.setExpirationDuration(TimeUnit.SECONDS.toMillis(60L));
		request.setPriority(102);
		LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(request).build();
		com.obrazo.sdk.utils.k locationCallback;
		helper.b_3.checkLocationSettings(settingsRequest)
				.addOnSuccessListener(new com.obrazo.sdk.utils.j(helper,
				locationCallback = (com.obrazo.sdk.utils.k) (LocationCallback) this.argument, request, 1))
				.addOnFailureListener(new com.tordato.countryradios.screens.home.a_2(locationCallback, 6));
	}

	/**
	 * Passes the status to Aps.b together with the captured config and listener, so the captured
	 * listener is reached only through that method.
	 */
	@Override
	public void onInitializationCompleted(ApsInitializationStatus status) {
		Aps.b((ApsInitConfig) target, (ApsInitializationListener) argument, status);
	}
}
