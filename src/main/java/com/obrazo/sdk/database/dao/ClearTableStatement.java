/*
 * Supplies Room with one of several DELETE statements, chosen by the index given at construction.
 * Each statement clears a whole table, except indexes 8 and 12, which contain a placeholder.
 * SharedSQLiteStatement builds its compiled statement from createQuery, so queryIndex must stay
 * fixed for the instance's lifetime.
 */
package com.obrazo.sdk.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearTableStatement extends SharedSQLiteStatement {
    // Selects which DELETE statement createQuery returns.
    public final int queryIndex;

    public ClearTableStatement(RoomDatabase database, int queryIndex) {
        super(database);
        this.queryIndex = queryIndex;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (queryIndex) {
            case 0:
                return "DELETE FROM pageloadmetric";
            case 1:
                return "DELETE FROM preferences";
            case 2:
                return "DELETE FROM settings";
            case 3:
                return "DELETE FROM timestamps";
            case 4:
                return "DELETE FROM traceroutemetric";
            case 5:
                return "DELETE FROM TrafficProfileMetric";
            case 6:
                return "DELETE FROM timetointeractionmetric";
            case 7:
                return "DELETE FROM videoloadscore";
            case 8:
                // The caller must bind one argument, and rows with a timestamp below it are
                // deleted.
                return "DELETE from videoloadscore WHERE timestamp < ?";
            case 9:
                return "DELETE FROM videometric";
            case 10:
                return "DELETE FROM voicecallmetric";
            case 11:
                return "DELETE FROM wifiinfometric";
            case 12:
                // Like index 8, this needs one bound value, and rows whose ca is below it are
                // removed.
                return "DELETE FROM ghd WHERE ca < ?";
            default:
                // Any index other than 0 through 12, including negative ones, clears the whole ghd
                // table.
                return "DELETE FROM ghd";
        }
    }
}
