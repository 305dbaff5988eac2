/*
 * Supplies fixed DELETE statements through Room's SharedSQLiteStatement, which compiles the text
 * returned by createQuery and reuses it across acquire and release. The mode given to the
 * constructor picks one of thirty statements over the tables sequence, home_screen, store,
 * countries, file, start and navigation.
 */
package com.garlano.mytunerlib.circuit.dao.sequence;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SequenceDeleteQuery extends SharedSQLiteStatement {
    // Selects which delete statement this instance provides
    public final int mode;

    public SequenceDeleteQuery(RoomDatabase database, int i) {
        super(database);
        // The mode is fixed at construction, so one instance always yields the same SQL text.
        this.mode = i;
    }

    @Override
    public final String createQuery() {
        // Modes 0 to 28 have explicit cases; any other value, negative ones included, falls to the
        // navigation delete.
        switch (this.mode) {
            case 0:
                return "DELETE FROM sequence WHERE add_program_reminder = ?";
            case 1:
                // Removes rows strictly below the bound value: with 100 bound, a row at 99 goes
                // and a row at 100 stays.
                return "DELETE FROM sequence WHERE add_event_reminder < ?";
            case 2:
                // IN with one placeholder behaves as equality, so only rows equal to the single
                // bound value go.
                return "DELETE FROM sequence WHERE add_event_reminder IN (?)";
            case 3:
                // Has no placeholder, so nothing is bound and every row of the table is removed.
                return "DELETE FROM sequence";
            case 4:
                // The literal hardware_model = 1 narrows the delete, and only the time bound is a
                // parameter.
                return "DELETE FROM home_screen WHERE hardware_model = 1 AND add_event_reminder < ?";
            case 5:
                return "DELETE FROM home_screen WHERE action_alarm_notification_dismiss = ?";
            case 6:
                return "DELETE FROM home_screen WHERE add_program_reminder = ?";
            case 7:
                return "DELETE FROM store WHERE hardware_model = 1 AND add_event_reminder < ?";
            case 8:
                return "DELETE FROM store WHERE action_alarm_notification_dismiss = ?";
            case 9:
                return "DELETE FROM store WHERE add_program_reminder = ?";
            case 10:
                return "DELETE FROM store WHERE add_event_reminder < ?";
            case 11:
                return "DELETE FROM store WHERE add_event_reminder IN (?)";
            case 12:
                return "DELETE FROM store";
            case 13:
                return "DELETE FROM countries WHERE action_alarm_notification_dismiss = ?";
            case 14:
                return "DELETE FROM countries WHERE add_program_reminder = ?";
            case 15:
                return "DELETE FROM countries WHERE add_event_reminder < ?";
            case 16:
                return "DELETE FROM countries WHERE add_event_reminder IN (?)";
            case 17:
                return "DELETE FROM countries";
            case 18:
                // Unlike the other time-bounded deletes, this one compares add_favorite rather
                // than add_event_reminder.
                return "DELETE FROM file WHERE hardware_model = 1 AND add_favorite < ?";
            case 19:
                return "DELETE FROM start WHERE action_alarm_notification_dismiss = ?";
            case 20:
                return "DELETE FROM start WHERE add_program_reminder = ?";
            case 21:
                return "DELETE FROM start WHERE add_event_reminder < ?";
            case 22:
                return "DELETE FROM file WHERE action_alarm_notification_dismiss = ?";
            case 23:
                return "DELETE FROM start WHERE add_event_reminder IN (?)";
            case 24:
                return "DELETE FROM file WHERE add_program_reminder = ?";
            case 25:
                return "DELETE FROM start";
            case 26:
                // Compares the alarm column against the bound value, again as a strict less-than.
                return "DELETE FROM file WHERE alarm < ?";
            case 27:
                return "DELETE FROM file WHERE add_favorite IN (?)";
            case 28:
                return "DELETE FROM file";
            default:
                return "DELETE FROM navigation WHERE action_alarm_notification_dismiss = ?";
        }
    }
}
