/*
 * Static helpers with no state: building RelativeLayout.LayoutParams, turning a duration into
 * milliseconds for sj.a, joining strings for log messages, passing those messages to the pc or n
 * loggers, and mapping small integer codes to constant names. The code-to-name methods share one
 * rule: codes start at 1, and any other value yields the four-character string "null" rather than
 * a null reference.
 */
package com.garlano.coreprovider.ads.domain;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.applovin.impl.pc;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sj;
import com.applovin.mediation.MaxAdListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class AdUtils {
    public static android.widget.RelativeLayout.LayoutParams createLayoutParams(int width,
                                                                                int height,
                                                                                int rule) {
        // width and height go straight to the constructor, so MATCH_PARENT or WRAP_CONTENT work as
        // well as pixel sizes; rule is a single RelativeLayout verb such as ALIGN_PARENT_BOTTOM.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(rule);

        return params;
    }

    public static sj createTimeout(String key, long duration, TimeUnit unit) {
        // E.g. a duration of 2 with TimeUnit.SECONDS becomes 2000 before it reaches sj.a.
        return sj.a(key, unit.toMillis(duration));
    }

    public static String buildMediationMessage(com.applovin.impl.mediation.g adapter,
                                               StringBuilder builder,
                                               String text,
                                               Bundle bundle) {
        // Appends to the caller's builder, so any text already in it leads the message; the Bundle
        // is added through its toString.
        builder.append(com.applovin.impl.mediation.g.c(adapter));
        builder.append(text);

        return builder.append(bundle).toString();
    }

    /**
     * value comes first in the parameters but prefix comes first in the output: (7, "id=") gives
     * "id=7".
     */
    public static String concatObject(Object value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * E.g. ("took ", 5, "ms") gives "took 5ms".
     */
    public static String concatLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatBoolean(String prefix, boolean value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static StringBuilder beginAppend(TunesDatabase_Impl database, String text) {
        // The database check runs before any builder is made, so if it throws, nothing is
        // returned.
        database.assertNotSuspendingTransaction();

        return new StringBuilder().append(text);
    }

    /**
     * Returns the builder rather than a string, so callers can keep appending.
     */
    public static StringBuilder concatFields(String first, String second, String third, int number, String suffix) {
        return new StringBuilder(first).append(second).append(third).append(number).append(suffix);
    }

    public static List newSynchronizedList() {
        // Single calls are synchronized on the list; iterating over it still needs a synchronized
        // block on the returned list.
        return Collections.synchronizedList(new ArrayList());
    }

    public static void logWithIndex(int index, String prefix, String tag) {
        // Argument order is index, prefix, tag; the message is prefix followed by index.
        pc.d(tag, new StringBuilder(prefix).append(index).toString());
    }

    public static void logWithPrefix(String prefix, String value, n logger, String tag) {
        logger.a(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static void logMessage(String prefix, String value, String tag) {
        pc.d(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static void logListenerEvent(StringBuilder builder, MaxAdListener adListener, n logger, String tag) {
        // The listener's string form is appended to the caller's builder, which stays changed
        // after the call.
        builder.append(adListener);
        logger.a(tag, builder.toString());
    }

    /**
     * E.g. 6 gives NO_FILL, while 0 or 7 give "null".
     */
    public static String adErrorName(int value) {
        switch (value) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "EXCEPTION_BEFORE_LOAD";
            case 3:
                return "INTERNAL_ERROR";
            case 4:
                return "INVALID_REQUEST";
            case 5:
                return "NETWORK_ERROR";
            case 6:
                return "NO_FILL";
            default:
                return "null";
        }
    }

    /**
     * Codes run from 1 to 13; 1 means no errors and 13 is the catch-all OTHER.
     */
    public static String databaseErrorName(int value) {
        switch (value) {
            case 1:
                return "NO_ERRORS";
            case 2:
                return "DB_MISSING";
            case 3:
                return "WRONG_SCHEMA";
            case 4:
                return "TABLE_RADIO_MISSING";
            case 5:
                return "TABLE_RADIO_CITY_MISSING";
            case 6:
                return "TABLE_RADIO_GENRES_MISSING";
            case 7:
                return "TABLE_COUNTRY_MISSING";
            case 8:
                return "TABLE_CITY_MISSING";
            case 9:
                return "TABLE_STATE_MISSING";
            case 10:
                return "TABLE_SETTINGS_MISSING";
            case 11:
                return "GEOLOCATION_ERROR";
            case 12:
                return "SETTINGS_ERROR";
            case 13:
                return "OTHER";
            default:
                return "null";
        }
    }

    /**
     * Five codes, from LOCAL at 1 to MEMORY_CACHE at 5.
     */
    public static String cacheSourceName(int value) {
        switch (value) {
            case 1:
                return "LOCAL";
            case 2:
                return "REMOTE";
            case 3:
                return "DATA_DISK_CACHE";
            case 4:
                return "RESOURCE_DISK_CACHE";
            case 5:
                return "MEMORY_CACHE";
            default:
                return "null";
        }
    }

    /**
     * Uses the same names for codes 1 and 2 as cacheSourceName.
     */
    public static String networkSourceName(int value) {
        switch (value) {
            case 1:
                return "LOCAL";
            case 2:
                return "REMOTE";
            default:
                return "null";
        }
    }

    public static String durationName(int value) {
        switch (value) {
            case 1:
                return "PERMANENT";
            case 2:
                return "SHORT";
            case 3:
                return "SHORT_CAN_DUCK";
            default:
                return "null";
        }
    }

    public static String playableErrorName(int value) {
        switch (value) {
            case 1:
                return "NONE";
            case 2:
                return "NETWORK_UNREACHABLE";
            case 3:
                return "GEOLOCATION_INVALID";
            case 4:
                return "PLAYABLE_UNAVAIALBLE";
            case 5:
                return "PLAYABLE_LOAD_ERROR";
            default:
                return "null";
        }
    }

    /**
     * E.g. 4 gives PLAYING and 6 gives STOPPED.
     */
    public static String playerStateName(int value) {
        switch (value) {
            case 1:
                return "IDLE";
            case 2:
                return "ERROR";
            case 3:
                return "CONNECTING";
            case 4:
                return "PLAYING";
            case 5:
                return "PAUSED";
            case 6:
                return "STOPPED";
            default:
                return "null";
        }
    }
}
