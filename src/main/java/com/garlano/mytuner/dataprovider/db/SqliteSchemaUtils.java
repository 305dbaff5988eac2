/*
 * Runs extra checks against the app's SQLite database. It can probe a geolocation query, test for
 * a positive server timestamp setting, check whether a table is missing or empty, and decode the
 * stored dotted database version into one integer. Each method opens its own cursors and closes
 * them before returning.
 */
package com.garlano.mytuner.dataprovider.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garlano.mytuner.dataprovider.db.greendao.GDAOSettingsDao;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import timber.log.Timber;

/**
 * This class makes some extra queries into the database to check some
 * particular values or situations.
 */
public abstract class SqliteSchemaUtils {

    /**
     * Runs the nearest-radios query once with a fixed box and user point, only checking that it
     * executes; no row is read, and errors are logged instead of thrown.
     */
    public static final void validateGeolocationData(SQLiteDatabase db) {
        Cursor cursor = null;

        try {
            // Rows are ordered by the squared latitude difference plus the squared longitude
            // difference scaled by ?7, with ties broken by r.ord, and at most 20 are kept; the box
            // bounds are exclusive.
            String query = "SELECT r.id, c.name || CASE WHEN rc.frequency!='' THEN ' - ' || rc.frequency ELSE '' END\n" +
                    "         FROM radio r\n" +
                    "         INNER JOIN radios_cities rc ON rc.radio=r.id\n" +
                    "         INNER JOIN city c ON rc.city=c.id\n" +
                    "         WHERE NOT r.hidden\n" +
                    "             AND c.latitude>?1\n" +
                    "             AND c.latitude<?2\n" +
                    "             AND c.longitude>?3\n" +
                    "             AND c.longitude<?4\n" +
                    "         ORDER BY (ABS(?5-c.latitude) * ABS(?5-c.latitude)) + (ABS(?6-c.longitude) * ABS(?6-c.longitude)) * ?7 ASC, r.ord ASC\n" +
                    "         LIMIT 20";

            // The box is the user point plus or minus 20 degrees: 41.15851 ± 20 for latitude and
            // -8.633609 ± 20 for longitude.
            double boxMinLatitude = 21.15851;
            double boxMaxLatitude = 61.15851;
            double boxMaxLon = 11.366391;
            double boxMinLon = -28.633609;

            double userLatitude = 41.15851;
            double userLongitude = -8.633609;

            // Latitude is clamped to the range -90 to 90, while longitude bounds are passed
            // through unchanged.
            double maxLatitude = Math.min(boxMaxLatitude, 90);
            double minLatitude = Math.max(boxMinLatitude, -90);
            // The square of the cosine of the user latitude shrinks longitude differences, since a
            // degree of longitude narrows away from the equator; at 41.16 degrees the factor is
            // about 0.567.
            double avgLatitude = Math.pow(Math.cos(Math.toRadians(userLatitude)), 2.0);

            // Positions match ?1 through ?7; ?5 and ?6 each appear twice in the SQL but are bound
            // once.
            String[] vals = {
                    String.valueOf(minLatitude),
                    String.valueOf(maxLatitude),
                    String.valueOf(boxMinLon),
                    String.valueOf(boxMaxLon),
                    String.valueOf(userLatitude),
                    String.valueOf(userLongitude),
                    String.valueOf(avgLatitude)
            };

            cursor = db.rawQuery(query, vals);

            cursor.moveToFirst();
        } catch (Exception e) {
            Timber.d("Error validation Geolocation");
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Reads the value column of the settings row keyed setting_key.server_timestamp and returns
     * true only if that value, read as a long, is above zero; a missing row gives false.
     */
    public static final boolean hasServerTimestamp(SQLiteDatabase db) {
        String[] params = {GDAOSettingsDao.Properties.Value.columnName};
        String[] whereArgs = {"setting_key.server_timestamp"};

        boolean valid = false;

        // Any failure, including while closing, counts as no timestamp
        try (Cursor cursor = db.query("settings",
                params,
                GDAOSettingsDao.Properties.Key.columnName + "=?",
                whereArgs, null, null, null, null)) {
            if (cursor.moveToFirst()) {
                long value = cursor.getLong(0);
                valid = value > 0;
            }
        } catch (Throwable t) {
            return false;
        }

        return valid;
    }

    /**
     * Returns true when no table matches the name, when the table has zero rows, or when either
     * query fails.
     */
    public static final boolean isTableMissingOrEmpty(SQLiteDatabase db, String tableName) {
        boolean isMissing = true;

        // LIKE matches ASCII case-insensitively and treats % and _ as wildcards, so a pattern such
        // as "radio%" would also match "radios_cities".
        try (Cursor cursor = db.rawQuery("SELECT DISTINCT tbl_name FROM sqlite_master WHERE tbl_name LIKE ?",
                new String[]{tableName})) {
            isMissing = cursor == null || cursor.getCount() == 0;
        } catch (Exception e) {
            // Lookup failed; treat the table as missing
            isMissing = true;
        }

        if (!isMissing) {
            // Quotes are doubled so the name stays a single quoted identifier
            try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM '" + tableName.replace("'", "''") + "'", null)) {
                // An empty table gives a COUNT(*) of 0, so the method returns true.
                isMissing = cursor == null || !cursor.moveToFirst() || cursor.getInt(0) == 0;
            } catch (Exception e) {
                // Unexpected error
                isMissing = true;
            }
        }

        return isMissing;
    }

    public static final int getDatabaseVersion(SQLiteDatabase db) {
        int version = 0;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT value FROM settings WHERE key LIKE 'setting_key.database_version'", null);
            // With no matching row, moveToFirst returns false and getString throws; that exception
            // and a NumberFormatException from a non-numeric part are both logged and rethrown.
            cursor.moveToFirst();
            List<String> components = StringsKt.split(cursor.getString(0), new String[]{"."}, false, 0);
            for (int i = 0, count = Math.max(3, components.size()); i < count; i++) {
                String partialVersion = CollectionsKt.getOrNull(components, i);
                if (partialVersion != null) {
                    version = (version * 1000) + Integer.parseInt(partialVersion);
                } else {
                    // A missing part counts as zero, so every version with three or fewer parts is
                    // scaled to the same width.
                    version = (version * 1000);
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Unexpected error while retrieving version");
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return version;
    }
}
