/*
 * Persists ChannelRecord objects as JSON strings in SharedPreferences, keyed by the decimal text
 * of each record's timestampMillis. storeRecord writes and parseRecord reads the same seven
 * property names, so the two must change together. ensureSaved and countList build on storeRecord
 * so that only absent keys are written. listByType, getRecords, findAll and findPage read entries
 * back from keys 1 to 5. The preferences field must be assigned before any read or write, or those
 * calls throw NullPointerException.
 */
package com.garlano.mytunerlib.cache2;

import android.content.SharedPreferences;

import com.garlano.mytunerlib.data.ItemSource;
import com.garlano.mytunerlib.records.ChannelRecord;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.m;
import kotlin.ranges.e;
import kotlin.ranges.f;

public final class SharedPrefsRecordStore implements com.garlano.mytunerlib.sync.dao.SessionDao {
    public SharedPreferences preferences;

    /**
     * Every property must be present and of a suitable kind: Gson's get returns null for a missing
     * name, so the following getAs call throws NullPointerException, and malformed JSON throws
     * from parseString. For example, a stored entry with timestamp 0 and opened 42 comes back with
     * 42 as the first constructor argument.
     */
    public static ChannelRecord parseRecord(final String raw) {
        final com.google.gson.JsonObject obj = JsonParser.parseString(raw).getAsJsonObject();
        final long key = obj.get("action_alarm_notification_dismiss").getAsLong();
        final long burst = obj.get("burst").getAsLong();
        final int opened = obj.get("opened").getAsInt();
        final int local = obj.get("local").getAsInt();
        final long purchase = obj.get("purchase").getAsLong();
        final String artists = obj.get("artists").getAsString();
        final String artist = obj.get("artist").getAsString();
        // A key that is not positive is replaced by the "opened" value.
        return new ChannelRecord(
                key <= 0L ? opened : key,
                burst,
                purchase,
                opened,
                local,
                artists,
                artist
        );
    }

    /**
     * Writes synchronously with commit under String.valueOf(timestampMillis), replacing any
     * earlier record with the same timestamp, and returns that key whether or not commit reports
     * success.
     */
    public final long storeRecord(final ChannelRecord record) {
        final com.google.gson.JsonObject object = new com.google.gson.JsonObject();
        // Names must stay in step with parseRecord: timestampMillis goes under the first name,
        // channelId under opened, endMillis under purchase, and so on.
        object.addProperty("action_alarm_notification_dismiss", record.timestampMillis);
        object.addProperty("burst", record.startMillis);
        object.addProperty("opened", record.channelId);
        object.addProperty("local", record.partnerStatus);
        object.addProperty("purchase", record.endMillis);
        object.addProperty("artists", record.artistName);
        object.addProperty("artist", record.artistRole);
        final String json = object.toString();
        final SharedPreferences prefs = preferences;
        final SharedPreferences.Editor edit = prefs.edit();
        final long key = record.timestampMillis;
        edit.putString(String.valueOf(key), json).commit();
        return key;
    }

    @Override
    public final List getRecords(final int recordType) {
        return listByType(recordType);
    }

    @Override
    public final ItemSource getRecordById(final long id) {
        return null;
    }

    @Override
    public final int observeById(final long id) {
        return -1;
    }

    @Override
    public final long saveRecord(final ItemSource record) {
        // Any ItemSource that is not a ChannelRecord throws ClassCastException here.
        return storeRecord((ChannelRecord) record);
    }

    @Override
    public final long ensureSaved(final ItemSource record) {
        final ChannelRecord candidate = (ChannelRecord) record;
        final long key = candidate.timestampMillis;
        final String identity = String.valueOf(key);
        final SharedPreferences prefs = preferences;
        // Only the presence of an entry matters: an existing entry is parsed but not compared, so
        // a different record with the same timestamp is left unwritten and its key is still
        // returned; a malformed existing entry makes parseRecord throw.
        final String raw = prefs.getString(identity, null);
        final ChannelRecord record2 = raw != null ? parseRecord(raw) : null;
        if (record2 == null) {
            return storeRecord(candidate);
        }
        return key;
    }

    @Override
    public final List countList(final List records) {
        // Returns one key per input record, in input order, with repeats kept; every element must
        // be a ChannelRecord.
        final List destination = new ArrayList();
        for (final ChannelRecord item : (List<ChannelRecord>) records) {
            final long resolved = ensureSaved(item);
            destination.add(Long.valueOf(resolved));
        }
        return destination;
    }

    @Override
    public final int getPendingCount(final long maxKey) {
        return 0;
    }

    @Override
    public final ItemSource findByKey(final long key, final String email) {
        return null;
    }

    @Override
    public final ItemSource findPage(final int page, final String email) {
        return (ChannelRecord) m.Z(listByType(1));
    }

    /**
     * page and email are unused; the result is exactly listByType(1).
     */
    @Override
    public final List findAll(final int page, final String email) {
        return listByType(1);
    }

    @Override
    public final int getSyncedCount(final ArrayList keys) {
        return 0;
    }

    /**
     * page is not read; the result holds up to five records in key order, skips absent keys, and
     * is empty when none exist. Records written by storeRecord appear here only if their
     * timestampMillis is between 1 and 5.
     */
    @Override
    public final List listByType(final int page) {
        final List destination = new ArrayList();
        // Stored records are read from the keys 1 to 5.
        e iterator = new f(1, 5, 1).iterator();
        while (iterator.d) {
            final int currentStoredIndex = iterator.nextInt();
            final SharedPreferences prefs = preferences;
            String raw = prefs.getString(String.valueOf((long) currentStoredIndex), null);
            if (raw != null) {
                destination.add(parseRecord(raw));
            }
        }
        return destination;
    }
}
