/*
 * Builds one w client, then turns each tracked event into a request on it. The constructor sets
 * the session, ad policy, both callbacks, the endpoint and a new SyncStore on that client. It then
 * attaches a kotlin.l wrapping a SettingsCallback that refers back to the same client. sendEvent
 * checks the concrete FacebookEventBase subclass in a fixed order. TrackedList, DefaultSettings
 * and KeyHolder are handed to H, E or F on the client. The other four build a Gson body, or for
 * KeyValueRecord a pair map, and pass it to w.J. An unmatched subclass throws
 * NoWhenBranchMatchedException.
 */
package com.garlano.mytunerlib.settings2;

import androidx.datastore.core.s;
import androidx.media3.exoplayer.mediacodec.t;

import com.garlano.ituner.media.service2.dependencies.reachability.NetworkReachability;
import com.garlano.mytunerlib.bounds.StationBounds;
import com.garlano.mytunerlib.cache.NameValuePair;
import com.garlano.mytunerlib.common.events.tracking.base.FacebookEventBase;
import com.garlano.mytunerlib.model3.TrackedList;
import com.garlano.mytunerlib.model.request.EventBatch;
import com.garlano.mytunerlib.model.request.payload.IntValue;
import com.garlano.mytunerlib.model.request.payload.KeyValueRecord;
import com.garlano.mytunerlib.settings.HomeScreenKeys;
import com.garlano.mytunerlib.settings.RequestOptions;
import com.garlano.mytunerlib.settings.DefaultSettings;
import com.garlano.mytunerlib.settings.KeyHolder;
import com.garlano.mytunerlib.settings.api.SettingsCallback;
import com.garlano.mytunerlib.settings.api.SettingsUpdate;
import com.garlano.mytunerlib.settings.flags.city.CitySettings;
import com.garlano.mytunerlib.stations.key.StationKey;
import com.garlano.mytunerlib.stations.key.load.ConstantStrings;
import com.garlano.mytunerlib.sync2.SyncStore;
import com.garlano.mytunerlib.network.telephony.StationData;
import com.garlano.mytunerlib.lookup.StringLookup;
import com.criteo.publisher.csm.w;
import com.facebook.appevents.cloudbridge.c;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.C;
import kotlin.coroutines.g;
import kotlin.l;

public final class EventTracker {
    public final CitySettings session;
    /**
     * Every send goes through this one client; the field is final and is set only in the
     * constructor.
     */
    public final w state;

    public EventTracker(CitySettings session, io.valnetra.c adPolicy, kotlin.jvm.functions.a_2 onSuccess, String endpoint, kotlin.jvm.functions.a_2 loadSettings) {
        this.session = session;
        w csmClient = new w();
        csmClient.b_3 = session;
        csmClient.c_3 = adPolicy;
        csmClient.d_3 = loadSettings;
        csmClient.f_3 = onSuccess;
        csmClient.g_3 = endpoint;
        csmClient.h_3 = new SyncStore();
        // The callback receives the client itself, so it is made after the other fields are set,
        // and the client's i is assigned last.
        SettingsCallback settingsCallback = new SettingsCallback(csmClient, 0);
        csmClient.i = new l(settingsCallback);
        this.state = csmClient;
    }

    public final Object sendEvent(FacebookEventBase facebookEventBase, g gVar) {
        w csmClient = this.state;
        Object result;
        // TrackedList is handed whole to H; no body is built here.
        if (facebookEventBase instanceof TrackedList) {
            result = csmClient.H((TrackedList) facebookEventBase, gVar);
        } else {
            boolean z = facebookEventBase instanceof EventBatch;
            // This map is passed as the map argument of every J call except the KeyValueRecord
            // one, which passes its own pairs.
            kotlin.collections.w emptyMap = kotlin.collections.w.b;
            SyncStore syncStore = (SyncStore) csmClient.h_3;
            if (z) {
                EventBatch eventBatch = (EventBatch) facebookEventBase;
                // The EventBatch, StationData, IntValue and StationKey branches all derive this
                // key from "disable_ads" and the client's SyncStore; only KeyValueRecord uses
                // "device_type".
                String settingsKey = c.t("disable_ads", syncStore);
                // Each J call receives both the looked-up endpoint name and its raw literal, here
                // "enjoy_no" twice.
                String endpointName = StringLookup.decodeString("enjoy_no");
                JsonObject body = new JsonObject();
                Integer id = eventBatch.id;
                // Gson's addProperty stores a null Number as JSON null, so a missing id is still
                // written as a key with a null value.
                body.addProperty(StringLookup.decodeString("close"), id);
                JsonArray tags = new JsonArray();
                // Each tag becomes an object with two keys. An empty tag list still adds an empty
                // array under the tags key.
                for (NameValuePair pair : (List<NameValuePair>) eventBatch.tags) {
                    JsonObject tag = new JsonObject();
                    String name = pair.name;
                    tag.addProperty(StringLookup.decodeString("artist"), name);
                    tag.addProperty(StringLookup.decodeString("artists"), pair.value);
                    tags.add(tag);
                }
                body.add(StringLookup.decodeString("controls"), tags);
                List values = eventBatch.values;
                // The values array is written only when the list has items. Each Number is cut to
                // an int, so 3.7 is sent as 3.
                if (!values.isEmpty()) {
                    JsonArray valuesArray = new JsonArray();
                    Iterator iterator = values.iterator();
                    while (iterator.hasNext()) {
                        valuesArray.add(Integer.valueOf(((Number) iterator.next()).intValue()));
                    }
                    body.add(StringLookup.decodeString("subscribe"), valuesArray);
                }
                Integer priority = eventBatch.priority;
                // Priority is left out when null, unlike count and timestamp just below, which are
                // written as JSON null.
                if (priority != null) {
                    body.addProperty(StringLookup.decodeString("changed"), priority);
                }
                Integer count = eventBatch.count;
                body.addProperty(StringLookup.decodeString("feed"), count);
                Long timestamp = eventBatch.timestamp;
                body.addProperty(StringLookup.decodeString("large"), timestamp);
                body.addProperty(StringLookup.decodeString("artist_display_name"), eventBatch.name);
                body.addProperty(StringLookup.decodeString("interest_id"), eventBatch.source);
                result = w.J(csmClient, endpointName, "enjoy_no", body.toString(), settingsKey, emptyMap, null, gVar, 80);
            } else if (facebookEventBase instanceof StationData) {
                // StationData derives its keys through c.t from its own cache store, not the
                // client's SyncStore; only the settings key still uses the SyncStore.
                StationData stationData = (StationData) facebookEventBase;
                String settingsKey = c.t("disable_ads", syncStore);
                String endpointName = StringLookup.decodeString("origin_of_search");
                JsonObject body = new JsonObject();
                String itemsKey = c.t("alarm_iv", stationData.cache);
                JsonArray items = new JsonArray();
                for (NameValuePair pair : (List<NameValuePair>) stationData.items) {
                    JsonObject item = new JsonObject();
                    String name = pair.name;
                    item.addProperty(StringLookup.decodeString("artist"), name);
                    item.addProperty(StringLookup.decodeString("artists"), pair.value);
                    items.add(item);
                }
                // Items are written under a key derived from "alarm_iv" and, like the tags above,
                // each becomes a name and value object.
                body.add(itemsKey, items);
                SyncStore cache = stationData.cache;
                body.addProperty(c.t("radios", cache), stationData.category);
                body.addProperty(c.t("remove", cache), stationData.section);
                body.addProperty(c.t("share", cache), stationData.streamAdsBlock);
                body.addProperty(c.t("total", cache), stationData.stationId);
                body.addProperty(c.t("radio_stations", cache), stationData.stationType);
                // cityId is the only primitive here, so it is always present as a number and never
                // null.
                body.addProperty(c.t("radios_cities", cache), Integer.valueOf(stationData.cityId));
                body.addProperty(c.t("radios_genres", cache), stationData.countryId);
                body.addProperty(c.t("rater_enabled", cache), stationData.applicationId);
                String genresKey = c.t("duplicate", cache);
                // Each genre is turned into JSON by this mapper, which holds stationData. The
                // result is cast to JsonElement, so a mapper that returns anything else throws
                // ClassCastException. Genres keep their list order.
                s genreMapper = new s(stationData, 16);
                JsonArray genres = new JsonArray();
                Iterator iterator = stationData.genres.iterator();
                while (iterator.hasNext()) {
                    genres.add((JsonElement) genreMapper.invoke(iterator.next()));
                }
                body.add(genresKey, genres);
                body.addProperty(c.t("interest_id", cache), stationData.time);
                result = w.J(csmClient, endpointName, "origin_of_search", body.toString(), settingsKey, emptyMap, null, gVar, 80);
            } else if (facebookEventBase instanceof KeyValueRecord) {
                // KeyValueRecord sends no JSON body; J gets an empty string as the payload. The
                // key and value travel as two pairs, in order, turned by C.G into the map
                // argument.
                kotlin.h[] pairs = new kotlin.h[2];
                KeyValueRecord keyValueRecord = (KeyValueRecord) facebookEventBase;
                String settingsKey = c.t("device_type", syncStore);
                String endpointName = StringLookup.decodeString("download_progress_percentage");
                String keyName = StringLookup.decodeString("favorites");
                String key = keyValueRecord.key;
                pairs[0] = new kotlin.h(keyName, key);
                String valueName = StringLookup.decodeString("current");
                pairs[1] = new kotlin.h(valueName, keyValueRecord.value);
                result = w.J(csmClient, endpointName, "download_progress_percentage", "", settingsKey, C.G(pairs), null, gVar, 80);
            } else if (facebookEventBase instanceof DefaultSettings) {
                // DefaultSettings carries no data of its own; E is called with the PRIMARY key and
                // a new SettingsUpdate bound to the client.
                result = csmClient.E(HomeScreenKeys.PRIMARY, new SettingsUpdate(csmClient, null), gVar);
            } else if (facebookEventBase instanceof IntValue) {
                IntValue intValue = (IntValue) facebookEventBase;
                String settingsKey = c.t("disable_ads", syncStore);
                String endpointName = StringLookup.decodeString("end_time");
                JsonObject body = new JsonObject();
                Integer value = intValue.value;
                // The body has one property; a null value is written as JSON null.
                body.addProperty(StringLookup.decodeString("extra_selected_country"), value);
                result = w.J(csmClient, endpointName, "end_time", body.toString(), settingsKey, emptyMap, null, gVar, 80);
            } else if (facebookEventBase instanceof KeyHolder) {
                // KeyHolder uses F with the SECONDARY key, the counterpart of the PRIMARY key
                // above.
                result = csmClient.F(HomeScreenKeys.SECONDARY, gVar);
            } else {
                if (!(facebookEventBase instanceof StationKey)) {
                    // The instanceof checks run in a fixed order, so a new subclass must get its
                    // own branch, or every send of it throws here.
                    throw new NoWhenBranchMatchedException();
                }
                StationKey stationKey = (StationKey) facebookEventBase;
                String settingsKey = c.t("disable_ads", syncStore);
                String endpointName = StringLookup.decodeString("app_opened_by_reminder");
                JsonObject body = new JsonObject();
                // The fragments are read into locals once. The four keys below differ only in
                // which fragments are passed and in what order, so changing an argument changes
                // the wire key.
                String partM = ConstantStrings.partM;
                String partC = ConstantStrings.partC;
                String partU = ConstantStrings.partU;
                String partK = ConstantStrings.partK;
                String partV = ConstantStrings.partV;
                String partF = ConstantStrings.partF;
                String partG = ConstantStrings.partG;
                String partB = ConstantStrings.partB;
                String partE = ConstantStrings.partE;
                String partP = ConstantStrings.partP;
                String partS = ConstantStrings.partS;
                String partT = ConstantStrings.partT;
                // the JSON keys are assembled from the shared string fragments
                StringBuilder builder = androidx.exifinterface.media.a_2.A(partM, partC, partU, partK, partU);
                t.w(builder, partV, partF, partG, partB);
                t.w(builder, partE, partP, partC, partS);
                // Both bounds are sent as JSON numbers through Double, and the two counts through
                // Integer.
                body.addProperty(android.support.v4.media.d.p(builder, partT, partG), Double.valueOf(stationKey.station.lowerBound));
                String partO = ConstantStrings.partO;
                StringBuilder builder1 = androidx.exifinterface.media.a_2.A(partM, partP, partO, ConstantStrings.partI, partK);
                t.w(builder1, partU, partV, partF, partG);
                t.w(builder1, partB, partE, partP, partC);
                String upperKey = androidx.exifinterface.media.a_2.m(builder1, partS, partT, partG);
                // The station is read once and reused for the upper bound and both counts.
                StationBounds station = stationKey.station;
                body.addProperty(upperKey, Double.valueOf(station.upperBound));
                StringBuilder builder2 = androidx.exifinterface.media.a_2.A(ConstantStrings.partW, ConstantStrings.partQ, partO, partB, partT);
                t.w(builder2, partU, partC, partU, partV);
                // This key is finished with a plain append and toString rather than the helper the
                // other keys use.
                body.addProperty(builder2.append(partT).toString(), Integer.valueOf(station.minCount));
                StringBuilder builder3 = new StringBuilder();
                builder3.append(partE);
                builder3.append(partP);
                t.w(builder3, partO, partO, partG, partE);
                t.w(builder3, partU, partK, partP, partO);
                t.w(builder3, partB, partT, partU, partC);
                body.addProperty(androidx.exifinterface.media.a_2.m(builder3, partU, partV, partT), Integer.valueOf(station.maxCount));
                String payload = body.toString();
                RequestOptions settings = stationKey.settings;
                // This call alone passes a possibly non-null seventh argument and 16 rather than
                // 80 as the last number. When settings is null, the seventh argument is null, as
                // in the other branches.
                result = w.J(csmClient, endpointName, "app_opened_by_reminder", payload, settingsKey, emptyMap,
                        settings != null
                        ? new NetworkReachability(7, settings, false) : null,
                        gVar, 16);
            }
        }
        // Whatever the chosen call returns is passed back unchanged; sendEvent adds no processing
        // of its own.
        return result;
    }
}
