/*
 * Wraps a greenDAO GDAORadio row as a live playable item and supplies the finders that produce
 * those wrappers. findById and findAllByIds load by key, while findVisible and findByCountry skip
 * hidden rows and sort by Ord. getPlayables loads the radio's stream rows through a query shared
 * per stream DAO, rebuilds each stored link as a URL with extra query parameters and returns one
 * queue entry per stream. getSubTitle uses a custom subtitle if there is one, otherwise the
 * nearest city with its frequency, otherwise the country name, and caches the computed text on the
 * entity.
 */
package com.garlano.mytuner.dataprovider.db.objects;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import com.garlano.mytuner.dataprovider.db.greendao.CountryEntity;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioDao;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOStreamDao;
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadio;
import com.garlano.mytuner.dataprovider.db.greendao.StreamEntity;
import com.garlano.mytuner.dataprovider.db.objects.userdata.SelectedEntityType;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.DaoException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Radio extends PlayableItem implements LivePlayable {

    /**
     * The wrapped entity also holds the stream, subtitle and country caches, so wrappers that
     * share one entity share those caches.
     */
    public final @NonNull GDAORadio radio;
    /**
     * When non-empty, this replaces the computed subtitle.
     */
    public final @Nullable String customSubTitle;

    public Radio(@NonNull GDAORadio radio, @Nullable String customSubTitle) {
        this.radio = radio;
        this.customSubTitle = customSubTitle;
    }

    // statics

    public static ArrayList<Radio> wrapAll(List<GDAORadio> entities) {
        // Drops null entries and gives each wrapper no custom subtitle.
        ArrayList<Radio> result = new ArrayList<>();
        for (GDAORadio entity : entities) {
            if (entity != null) {
                result.add(new Radio(entity, null));
            }
        }
        return result;
    }

    @Nullable
    public static Radio findById(DaoSession daoSession, long radioId) {
        GDAORadioDao dao = daoSession.radioDao;
        // load returns null when no row has this key.
        GDAORadio entity = dao.load(radioId);
        if (entity != null) {
            return new Radio(entity, null);
        }
        return null;
    }

    @NonNull
    public static HashMap<Long, Radio> findAllByIds(DaoSession daoSession, @NonNull List<Long> radioIds) {
        HashMap<Long, Radio> results = new HashMap<>();
        int from = 0;
        // query in chunks of 100 ids
        while (from < radioIds.size()) {
            // from is advanced inside the min call, so each pass covers [from, from+100) capped at
            // the size; 250 ids run three queries, for 0-100, 100-200 and 200-250, which keeps
            // each IN clause at 100 ids or fewer.
            List<Long> subList = radioIds.subList(from, Math.min(from += 100, radioIds.size()));
            GDAORadioDao dao = daoSession.radioDao;
            QueryBuilder<GDAORadio> queryBuilder = dao.queryBuilder();
            queryBuilder.where(GDAORadioDao.Properties.Id.in(subList.toArray()));
            List<GDAORadio> result = queryBuilder.list();
            for (GDAORadio entity : result) {
                if (entity != null) {
                    // Keyed by entity id: ids with no row are absent from the map, and a duplicate
                    // id yields a single entry.
                    results.put(entity.id, new Radio(entity, null));
                }
            }
        }
        return results;
    }

    @NonNull
    public static ArrayList<Radio> findVisible(DaoSession daoSession, int limit) {
        GDAORadioDao dao = daoSession.radioDao;
        QueryBuilder<GDAORadio> queryBuilder = dao.queryBuilder();
        // Hidden radios are excluded; the rest are returned in ascending Ord, at most limit of
        // them.
        queryBuilder.where(GDAORadioDao.Properties.Hidden.eq(Boolean.FALSE));
        queryBuilder.orderAsc(GDAORadioDao.Properties.Ord);
        queryBuilder.limit(limit);
        return wrapAll(queryBuilder.list());
    }

    @NonNull
    public static ArrayList<Radio> findByCountry(DaoSession daoSession, long countryId, int limit) {
        @NonNull GDAORadioDao dao = daoSession.radioDao;
        QueryBuilder<GDAORadio> queryBuilder = dao.queryBuilder();
        queryBuilder.where(GDAORadioDao.Properties.Country.eq(countryId));
        queryBuilder.where(GDAORadioDao.Properties.Hidden.eq(Boolean.FALSE));
        queryBuilder.orderAsc(GDAORadioDao.Properties.Ord);
        // -1 leaves the query unlimited; any other value is passed to limit.
        if (limit != -1) {
            queryBuilder.limit(limit);
        }
        return Radio.wrapAll(queryBuilder.list());
    }

    // overrides

    @NonNull
    @Override
    public ArrayList<MediaQueue> getPlayables() {
        // reset the cached streams and load them again
        synchronized (radio) {
            // Clearing the cache first makes every call reload the streams from the database
            // instead of reusing an earlier list.
            radio.streams = null;
        }
        if (radio.streams == null) {
            // A detached entity has no session to load streams from, so this throws DaoException.
            if (radio.myDao == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Uses the session attached to the entity, not one passed in by the caller.
            GDAOStreamDao streamDao = radio.daoSession.streamDao;
            Long radioId = radio.id;
            synchronized (streamDao) {
                // The compiled query is built once per stream DAO, under its lock, and then
                // shared; only its parameter changes per call.
                if (streamDao.streamsByRadioQuery == null) {
                    QueryBuilder<StreamEntity> queryBuilder = streamDao.queryBuilder();
                    // eq(null) only creates a bound parameter slot; setParameter(0, radioId) below
                    // fills it.
                    queryBuilder.where(GDAOStreamDao.Properties.Radio.eq(null));
                    // Streams are ordered by RANK ascending, and the queue follows that order.
                    queryBuilder.orderRaw("T.'RANK' ASC");
                    streamDao.streamsByRadioQuery = queryBuilder.build();
                }
            }
            // forCurrentThread returns a copy for this thread, so setting the parameter does not
            // interfere with other threads using the shared query.
            Query<StreamEntity> query = streamDao.streamsByRadioQuery.forCurrentThread();
            query.setParameter(0, radioId);
            // Copies the rows into an ArrayList because the cached streams field has that type.
            ArrayList<StreamEntity> loaded = new ArrayList<>(query.list());
            synchronized (radio) {
                // Stores the loaded list only if no other thread stored one first.
                if (radio.streams == null) {
                    radio.streams = loaded;
                }
            }
        }
        ArrayList<StreamEntity> result = radio.streams;

        ArrayList<MediaQueue> queueItems = new ArrayList<>();
        if (result != null) {
            for (StreamEntity entity : result) {

                // The stored link is Base64 text, and its decoded bytes still have to be
                // unscrambled against the table below.
                byte[] dataEnc = Base64.decode(entity.encodedUrl, 0);

                // decode the stored stream link by XOR with the key table
                long modulation = entity.decodeKey * 3;
                // The start index and step into the 1024-character table, and a fixed XOR mask of
                // 0 to 255, all come from the stream id and decodeKey; for id 2 and decodeKey 10:
                // location1 = (10+30)%1024 = 40, length2 = 22 and location2 = 8.
                int location1 = (int) (Math.abs(5 * entity.id + modulation) % 1024);
                int length2 = (int) (Math.abs(11 * entity.id) % 256);
                int location2 = (int) (Math.abs(entity.decodeKey - entity.id) % 1024);

                String streamLinkEnc = "";
                for (byte b : dataEnc) {
                    // Each byte is XORed with the table character at location1 and with length2,
                    // and the index then moves on by location2, wrapping past 1024.
                    char c1 = "EjM93GIyMehKgi8ZZW8NZiee6WfOoadlH6vmBfXMNUehIazzpXaJBJxEAOAdF4d5mJd6Dn8tmoSSNFUATnMl206Ro3zxrqKq9uHaKp1ZQuiG42GKcMVwIvvODRbGIxsfAIgUkfVv2rjZYkDCpJAHzShCBibvzXSIgvptQsW3cqsyH8vhUjlSfxhtOMSSl2F4f4zpLg7zxMEcuxWIbJKS4WkeYt7yP2xEopf55zUfpdH6tAzPwmXA0HD7D2KAc0QLPoo7kr2OJ7GILek9yH73EBXIL1FVEZ42czXqp7cESITtPuCyLVAUR4dJ6snfGUHdvpBb4RYqVEmgyicMHnW03kJfXCCzHgxHWJQk1nYVlJTpJQzYKdD1f1hPHYV1Ux3bKAn1FbbNqmy8pEIMdxpcXFEcKNKMOgoaTO4zN1unxCPXAQ2p4pSR5j7GSc2Q1RDRQVAageQYOfEFXgCObaazXYNu3LDC4a4nPVxyKABGaXqAq1ndKqDwbKnZBCvasE71WYI0sPIkpVAcUpfsM6VKY6miJc3Ua8EuJMYSSBUqce4O3yGOpKtUqvWEtHOtFJNlxjNM7fulrjkFxhc5fCaAfSwJ8jyrDQi3p0yqvQpuHXrd3LvEEwdKpTK0pu8oEO8MkJ5FRLq1TZXVg0WPBuwmAtdBspXLWE3cERyf2bA6Om1VvIvOeVXvPFzbqLeb67VjL4P1VvK2SOWAqZfkHmCK0Q6s7vn0yfI2E1mKC92ysDjQGz8wja4R65LkjLQHOgTjL65P1cTCKI9G0Lctz9lof3t5QlRGWqKnGxRNWR3VhfsEf1jWsBmLaEGvYg9WJqeTIGndZ4DPiG2bfG97xOGj3a8RCN5qXa6b2WDm7DzI752lOQykcSdrtkJTAgO6TWwsJDsSUIWbu7ptdeDrG7yaMbKJvt5xlkjWEYpHJ89p7WgO4zcRmyJxp3L3HHiVNXJtehN26gDFrymp2KMJRwydPnJoNrxqrSk5J7cBbuAYXYnO5OJss0oUsnW7AHWIF4iq".charAt(location1);
                    char c2 = (char)(b & 0xFF);
                    int xor = ((int)c1) ^ ((int)c2) ^ length2;
                    streamLinkEnc = streamLinkEnc + (char)xor;
                    location1 += location2;
                    if (location1 >= 1024) {
                        location1 = location1 % 1024;
                    }
                }

                // The unscrambled text is itself Base64, and decoding it gives the URL string in
                // the platform default charset.
                byte[] dataRaw = Base64.decode(streamLinkEnc, 0);
                // URL
                Uri parsedUri = Uri.parse(new String(dataRaw));
                // Building from the parsed URI keeps any query it already has, and the extra
                // parameters are appended after it.
                Uri.Builder builder = parsedUri.buildUpon();

                // params
                List<Map.Entry<String, String>> params;
                // params is a JSON array of objects with key and value, e.g.
                // [{"key":"a","value":"1"}] appends a=1.
                String paramsRaw = entity.params;
                if (paramsRaw != null && !paramsRaw.isEmpty()) {
                    try {
                        JSONArray array = new JSONArray(paramsRaw);
                        List<Map.Entry<String, String>> temp = new ArrayList<>(array.length());
                        for (int i = 0, length = array.length(); i < length; i++) {
                            JSONObject obj = array.optJSONObject(i);
                            if (obj != null) {
                                // Elements that are not objects, or that lack either field, are
                                // skipped without error.
                                String key = obj.optString("key", null);
                                String value = obj.optString("value", null);
                                if (key != null && value != null) {
                                    temp.add(new AbstractMap.SimpleImmutableEntry<>(key, value));
                                }
                            }
                        }
                        params = Collections.unmodifiableList(temp);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        params = Collections.emptyList();
                    }
                } else {
                    params = Collections.emptyList();
                }

                // Parameters are appended in array order, and a repeated key is added again rather
                // than replaced.
                for (Map.Entry<String, String> pair : params) {
                    builder.appendQueryParameter(pair.getKey(), pair.getValue());
                }

                String streamLinkDec = builder.build().toString();
                Tag tag = new Tag(streamLinkDec);
                // Each entry pairs the stream id with its finished URL, in the RANK order of the
                // loaded list.
                MediaQueue mediaQueue = new MediaQueue(entity.id, tag);
                queueItems.add(mediaQueue);

            }
        }
        return queueItems;
    }

    public long getId() {
        return radio.id;
    }

    @Override
    public boolean equals(Object obj) {
        // Radios are equal when their ids match, which agrees with hashCode.
        if (obj instanceof Radio)
            return getId() == ((Radio) obj).getId();
        return false;
    }

    @NonNull
    @Override
    public String getImageURL() {
        String imageURL = radio.imageUrl;
        if (imageURL != null) {
            // Swaps the first path segment /radios/ and any later ones for /tvos_radios/, so
            // .../radios/5.png becomes .../tvos_radios/5.png; a null URL yields an empty string.
            imageURL = imageURL.replace("/radios/", "/tvos_radios/");
        }
        return imageURL != null ? imageURL : "";
    }

    @NonNull
    @Override
    public String getMediaID() {
        return "Radio:" + getId();
    }

    @Override
    public long getObjectId() {
        return getId();
    }

    @NonNull
    @Override
    public SelectedEntityType getSelectedEntityType() {
        return SelectedEntityType.RADIO;
    }

    @NonNull
    @Override
    public String getSubTitle(@Nullable UserLocation location) {
        String subTitle = customSubTitle;
        // A non-empty custom subtitle is returned as it is, skipping every lookup and all caching.
        if (subTitle != null && !subTitle.isEmpty()) {
            return customSubTitle;
        }
        GDAORadio entity = radio;
        String result;
        if (entity != null) {
            // nearest city (and frequency) to the user's location
            if (entity.subTitle == null && entity.daoSession != null && location != null) {
                String[] args = new String[4];
                double latitude = location.latitude;
                double longitude = location.longitude;
                // The squared cosine of the latitude scales longitude differences, so the sort
                // approximates squared distance; at latitude 60 the scale is 0.25.
                double longitudeScale = Math.pow(Math.cos(Math.toRadians(latitude)), 2.0);
                args[0] = Long.toString(entity.id.longValue());
                args[1] = String.valueOf(latitude);
                args[2] = String.valueOf(longitude);
                args[3] = String.valueOf(longitudeScale);
                // The SQL uses numbered placeholders ?1 to ?4, filled from args in order; city id
                // 0 gives no name and an empty frequency gives no suffix, so a row can produce an
                // empty string or just ' - ' and the frequency.
                Cursor cursor = ((SQLiteDatabase) entity.daoSession.getDatabase().getRawDatabase())
                        .rawQuery("SELECT CASE WHEN c.id != 0 THEN c.name ELSE '' END || CASE WHEN rc.frequency != '' THEN ' - ' || rc.frequency ELSE '' END\nFROM radios_cities rc INNER JOIN city c ON c.id = rc.city\nWHERE rc.radio = ?1 \nORDER BY (ABS(?2-c.latitude) * ABS(?2-c.latitude)) + (ABS(?3-c.longitude) * ABS(?3-c.longitude)) * ?4 ASC\nLIMIT 1",
                        args);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // Caches the nearest city on the entity, so later calls reuse it whatever
                        // location they pass; with no matching row, subTitle stays null and the
                        // country fallback runs.
                        entity.subTitle = cursor.getString(0);
                    }
                    cursor.close();
                }
            }
            // fall back to the country name
            String cached = entity.subTitle;
            // An empty city result also falls back to the country.
            if (cached == null || cached.isEmpty()) {
                Long countryId = entity.countryId;
                Long resolvedKey = entity.countryResolvedKey;
                // The country is reloaded only when the cached one was resolved for a different
                // key.
                if (resolvedKey == null || !resolvedKey.equals(countryId)) {
                    if (entity.myDao == null) {
                        throw new DaoException("Entity is detached from DAO context");
                    }
                    CountryEntity loadedCountry = entity.daoSession.countryDao.load(countryId);
                    synchronized (entity) {
                        entity.country = loadedCountry;
                        entity.countryResolvedKey = countryId;
                    }
                }
                CountryEntity country = entity.country;
                // A missing country stores an empty string, and since an empty subtitle is not
                // treated as cached, the fallback runs again on the next call.
                entity.subTitle = country != null ? country.name : "";
            }
            result = entity.subTitle;
        } else {
            result = "";
        }
        return result;
    }

    @NonNull
    @Override
    public String getTitle() {
        return radio.name;
    }

    @Override
    public int hashCode() {
        // The hash comes from the id alone, which agrees with equals.
        return Long.valueOf(getId()).hashCode();
    }
}
