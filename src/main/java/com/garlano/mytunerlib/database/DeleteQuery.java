/*
 * Supplies the SQL text for a shared Room delete statement, chosen by the integer type given at
 * construction. SharedSQLiteStatement compiles the text from createQuery and lets callers reuse
 * one compiled statement through acquire and release, as RadioDao does with types 0 and 9. Types 0
 * to 28 each select a fixed DELETE on a radio, exceptions, equalizer, traffic, game or metric
 * table, and any other value falls to the default. For statements containing ?, the caller must
 * bind values before executing.
 */
package com.garlano.mytunerlib.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteQuery extends SharedSQLiteStatement {
    /**
     * Fixed for the instance, so every statement it compiles has the same text.
     */
    public final int type;

    public DeleteQuery(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override
    public String createQuery() {
        switch (type) {
            // Age-based deletes use strict less-than: a bound value of 500 removes a row at 499
            // but keeps a row at 500.
            case 0: return "DELETE FROM radio WHERE add_event_reminder < ?";
            // IN with one placeholder matches the single bound value, just like equality.
            case 1: return "DELETE FROM radio WHERE add_event_reminder IN (?)";
            case 2: return "DELETE FROM radio";
            // Adds hardware_model = 1 to the age test, so rows with any other hardware_model value
            // survive whatever their age.
            case 3: return "DELETE FROM exceptions WHERE hardware_model = 1 AND add_event_reminder < ?";
            case 4: return "DELETE FROM exceptions WHERE action_alarm_notification_dismiss = ?";
            case 5: return "DELETE FROM exceptions WHERE add_program_reminder = ?";
            case 6: return "DELETE FROM exceptions WHERE add_event_reminder < ?";
            case 7: return "DELETE FROM exceptions WHERE add_event_reminder IN (?)";
            case 8: return "DELETE FROM exceptions";
            case 9: return "DELETE FROM radio WHERE hardware_model = 1 AND add_event_reminder < ?";
            case 10: return "DELETE FROM radio WHERE action_alarm_notification_dismiss = ?";
            case 11: return "DELETE FROM equalizer WHERE hardware_model = 1 AND add_event_reminder < ?";
            case 12: return "DELETE FROM traffic WHERE action_alarm_notification_dismiss = ?";
            case 13: return "DELETE FROM traffic WHERE add_program_reminder = ?";
            case 14: return "DELETE FROM traffic WHERE add_event_reminder < ?";
            case 15: return "DELETE FROM cellinfometric";
            case 16: return "DELETE FROM connectionmetric";
            case 17: return "DELETE FROM connectiontimeactive";
            case 18: return "DELETE FROM connectiontimepassive";
            case 19: return "DELETE FROM coveragemetric";
            case 20: return "DELETE FROM datausagemetric";
            case 21: return "DELETE FROM deviceinfometric";
            case 22: return "DELETE FROM filetransferserver";
            case 23: return "DELETE FROM filetransfermetric";
            // Keeps the newest rows by timestamp and deletes the rest: binding 100 leaves at most
            // 100 rows in gamelatency.
            case 24: return "DELETE FROM gamelatency WHERE id NOT IN (SELECT id FROM gamelatency ORDER BY timestamp DESC LIMIT ?)";
            case 25: return "DELETE FROM game";
            case 26: return "DELETE FROM gameinfometric";
            // Three parameters are bound in order: gameName, serverUrl, isUnderAdditionalLoad. A
            // row is deleted only when all three match.
            case 27: return "DELETE FROM gameinfometric WHERE gameName = ? AND serverUrl = ? AND isUnderAdditionalLoad = ?";
            case 28: return "DELETE FROM pageloadscore";
            // Reached for every type of 29 and above and for any negative type.
            default: return "DELETE from pageloadscore WHERE timestamp < ?";
        }
    }
}
