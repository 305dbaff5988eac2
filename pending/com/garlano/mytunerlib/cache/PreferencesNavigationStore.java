/*
 * Stores track entries as JSON strings in SharedPreferences behind the SessionDao interface, one
 * entry per key, where the key is the decimal form of the entry's timestamp. insert, update and
 * countList all go through saveEntry, which serialises a TrackInfo. listByType reads every stored
 * key back, decrypting the keys when the store is EncryptedSharedPreferences, and parses each one
 * through loadEntry. Property names come from keyCodec and ConstantStrings, so saveEntry and
 * loadEntry must build exactly the same names. The remaining SessionDao methods throw
 * UnsupportedOperationException.
 */
package com.garlano.mytunerlib.cache;

import android.content.SharedPreferences;

import com.garlano.mytunerlib.alarmsync.SharedValueFactory;
import com.garlano.mytunerlib.core.database.TrackInfo;
import com.garlano.mytunerlib.data.ItemSource;
import com.garlano.mytunerlib.prefs.EncryptedSharedPreferences;
import com.garlano.mytunerlib.stations.key.load.ConstantStrings;
import com.garlano.mytunerlib.sync2.SyncStore;
import com.garlano.mytunerlib.sync.dao.SessionDao;
import com.tordato.countryradios.fragments.FragmentUtils;
import com.facebook.appevents.cloudbridge.c;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.m;
import kotlin.collections.o;

public final class PreferencesNavigationStore implements SessionDao {
    public final kotlin.l state;
    /**
     * The constructor does not set this field, and every read and write dereferences it, so it
     * must be assigned before any other call.
     */
    public SharedPreferences preferences;
    /**
     * Passed to c.t each time a property name is built, so writes and reads made through this
     * instance use the same codec.
     */
    public final SyncStore keyCodec = new SyncStore();

    public PreferencesNavigationStore() {
        SharedValueFactory playableProgress = SharedValueFactory.playableProgress;
        this.state = new kotlin.l(playableProgress);
    }

    @Override
    public final int observeById(long j) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List countList(List list) {
        // Saves each item without overwriting and collects the returned longs in input order. An
        // item whose timestamp key is already stored is not rewritten.
        ArrayList arrayList = new ArrayList(kotlin.collections.o.E(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            arrayList.add(Long.valueOf(saveEntry((ItemSource) iterator.next(), false)));
        }
        return arrayList;
    }

    @Override
    public final List listByType(int i) {
        SharedPreferences regular = preferences;

        Set<String> keys;
        // Only the encrypted wrapper needs its keys translated; a plain store's key set is used as
        // it is.
        if (regular instanceof EncryptedSharedPreferences) {
            final EncryptedSharedPreferences encrypted = (EncryptedSharedPreferences) regular;

            final Set<String> plainTextKeys = encrypted.prefs.getAll().keySet();
            final Set<String> storedKeys = m.D0(plainTextKeys);
            final Collection<String> outer = new ArrayList<>(o.E(storedKeys, 10));

            // stored keys are encrypted, turn them back into readable keys
            for (final String storedKey : storedKeys) {
                final String key = (String) encrypted.key.getValue();
                final String decrypted = encrypted.encryptor.decrypt(key, storedKey);
                outer.add(decrypted);
            }

            keys = m.D0(outer);
        }
        else {
            final Set<String> plainTextKeys = regular.getAll().keySet();
            final Set<String> storedKeys = m.D0(plainTextKeys);

            keys = storedKeys;
        }

        // The entry keys and i go through m.w0 before loading. Keys for which loadEntry returns
        // null are dropped, so the result can hold fewer items than that sequence.
        final List sequence = m.w0(keys, i);
        final List<TrackInfo> trackInfos = new ArrayList<>();
        for (Object item : sequence) {
            TrackInfo trackInfo = loadEntry((String) item);
            if (trackInfo != null) {
                trackInfos.add(trackInfo);
            }
        }
        return trackInfos;
    }

    @Override
    public final int getAttemptsById(long j) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long insert(ItemSource itemSource) {
        // Insert never overwrites: if an entry with the same timestamp key exists, that entry is
        // kept.
        return saveEntry(itemSource, false);
    }

    @Override
    public final ItemSource getById2(long j) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List getRecent(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ItemSource findById(long j, String str) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long update(ItemSource itemSource) {
        // Update always rewrites the entry under the item's timestamp key, creating it when none
        // is stored.
        return saveEntry(itemSource, true);
    }

    @Override
    public final List findAll(int i, String str) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int deleteAll(ArrayList arrayList) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ItemSource findPage(int i, String str) {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes itemSource as JSON under String.valueOf(getTimestamp()) when no entry is stored there
     * or z is true, then returns that timestamp. For example, timestamp 1234 is stored under key
     * "1234". The item is cast to TrackInfo before serialising, so any other ItemSource throws
     * ClassCastException.
     */
    public final long saveEntry(ItemSource itemSource, boolean z) {
        TrackInfo existing = loadEntry(String.valueOf(itemSource.getTimestamp()));
        if (existing == null || z) {
            SharedPreferences.Editor edit = (preferences == null

                    ? null

                    : preferences).edit();
            String entryKey = String.valueOf(itemSource.getTimestamp());
            TrackInfo trackInfo = (TrackInfo) itemSource;
            JsonObject json = new JsonObject();
            SyncStore codec = this.keyCodec;
            json.addProperty(c.t("opened", codec), Integer.valueOf(trackInfo.bitrate));
            json.addProperty(c.t("local", codec), Integer.valueOf(trackInfo.type));
            json.addProperty(c.t("large", codec), Long.valueOf(trackInfo.duration));
            json.addProperty(c.t("add_event_reminder", codec), Long.valueOf(trackInfo.timestamp));
            // position, description and label are optional: a null value writes no property, and
            // loadEntry maps a missing property back to null.
            Integer position = trackInfo.position;
            if (position != null) {
                json.addProperty(c.t("wave", codec), position);
            }
            String description = trackInfo.description;
            if (description != null) {
                // property name assembled from constant fragments
                StringBuilder builder = new StringBuilder();
                // The fragment order here must match loadEntry exactly, or descriptions that were
                // written will not be found on read.
                String first = ConstantStrings.first;
                builder.append(first);
                String second = ConstantStrings.second;
                builder.append(second);
                String third = ConstantStrings.third;
                builder.append(third);
                builder.append(first);
                String fourth = ConstantStrings.fourth;
                builder.append(fourth);
                String fifth = ConstantStrings.fifth;
                builder.append(fifth);
                builder.append(ConstantStrings.sixth);
                builder.append(second);
                androidx.media3.exoplayer.mediacodec.t.w(builder, ConstantStrings.seventh, fifth, third, fourth);
                json.addProperty(builder.append(ConstantStrings.eighth)
                        .append(ConstantStrings.ninth).toString(), description);
            }
            String label = trackInfo.label;
            if (label != null) {
                json.addProperty(FragmentUtils.labelKey(), label);
            }
            // commit writes synchronously before the timestamp is returned; its boolean result is
            // not checked.
            edit.putString(entryKey, json.toString()).commit();

            return itemSource.getTimestamp();
        }
        return existing.bitrate;
    }

    /**
     * Returns null when no string is stored under str. Otherwise the four numeric properties must
     * be present: a missing one makes JsonObject.get return null and the getAs call fail. A stored
     * value that is not a JSON object makes getAsJsonObject throw.
     */
    public final TrackInfo loadEntry(String str) {
        String string = (preferences == null

                ? null

                : preferences).getString(str, null);
        TrackInfo trackInfo;
        if (string != null) {
            JsonObject json = JsonParser.parseString(string).getAsJsonObject();
            SyncStore codec = this.keyCodec;
            String positionKey = c.t("wave", codec);
            int bitrate = json.get(c.t("opened", codec)).getAsInt();
            int type = json.get(c.t("local", codec)).getAsInt();
            long duration = json.get(c.t("large", codec)).getAsLong();
            long timestamp = json.get(c.t("add_event_reminder", codec)).getAsLong();
            JsonElement positionElement;
            // An absent property and an explicit JSON null are treated alike, so an entry saved
            // without a position reads back with null.
            if (!json.has(positionKey) || (positionElement = json.get(positionKey)) instanceof JsonNull) {
                positionElement = null;
            }
            Integer position = positionElement != null ? Integer.valueOf(positionElement.getAsInt()) : null;
            // property name assembled from constant fragments
            StringBuilder builder = new StringBuilder();
            String first = ConstantStrings.first;
            builder.append(first);
            String second = ConstantStrings.second;
            builder.append(second);
            String third = ConstantStrings.third;
            builder.append(third);
            builder.append(first);
            String fourth = ConstantStrings.fourth;
            builder.append(fourth);
            String fifth = ConstantStrings.fifth;
            builder.append(fifth);
            builder.append(ConstantStrings.sixth);
            builder.append(second);
            // Same fragment sequence as in saveEntry, which yields the description property name.
            androidx.media3.exoplayer.mediacodec.t.w(builder, ConstantStrings.seventh, fifth, third, fourth);
            String descriptionKey = builder.append(ConstantStrings.eighth)
                    .append(ConstantStrings.ninth).toString();
            JsonElement descriptionElement;
            if (!json.has(descriptionKey) || (descriptionElement = json.get(descriptionKey)) instanceof JsonNull) {
                descriptionElement = null;
            }
            String description = descriptionElement != null ? descriptionElement.getAsString() : null;
            String labelKey = FragmentUtils.labelKey();
            JsonElement labelElement;
            if (!json.has(labelKey) || (labelElement = json.get(labelKey)) instanceof JsonNull) {
                labelElement = null;
            }
            String label = labelElement != null ? labelElement.getAsString() : null;
            // Built only from the values read above; their ranges are not checked here.
            trackInfo = new TrackInfo(bitrate, type, duration, timestamp, position, description, label);
        } else {
            trackInfo = null;
        }
        return trackInfo;
    }
}
