/*
 * Supplies the SQL text for one of several Room delete statements. The constructor fixes the
 * choice through mode, and createQuery returns the matching text each time the statement is built.
 * The tables covered are navigation, settings, dub, traffic, equalizer, suppress and radio. Each ?
 * is bound by the caller before execution.
 */
package com.garlano.mytunerlib.core.database;

import androidx.room.E;
import androidx.room.v;

public final class DeleteStatement extends E {
    /**
     * Modes 0 to 28 each pick a fixed statement; any other value, negatives included, falls to the
     * radio delete in the default branch.
     */
    public final int mode;

    public DeleteStatement(v database, int i) {
        super(database);
        this.mode = i;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0: return "DELETE FROM navigation WHERE add_program_reminder = ?";
            // The < filter removes rows below the bound value. For example, binding 500 deletes
            // rows whose add_event_reminder is less than 500.
            case 1: return "DELETE FROM navigation WHERE add_event_reminder < ?";
            // IN (?) holds one placeholder, so each run matches a single bound value.
            case 2: return "DELETE FROM navigation WHERE add_event_reminder IN (?)";
            // Has no placeholder and deletes every row in the table.
            case 3: return "DELETE FROM navigation";
            case 4: return "DELETE FROM settings WHERE action_alarm_notification_dismiss = ?";
            case 5: return "DELETE FROM settings WHERE add_program_reminder = ?";
            case 6: return "DELETE FROM settings WHERE add_event_reminder < ?";
            case 7: return "DELETE FROM settings WHERE add_event_reminder IN (?)";
            case 8: return "DELETE FROM settings";
            // Limits the cutoff to rows whose hardware_model is 1.
            case 9: return "DELETE FROM dub WHERE hardware_model = 1 AND add_event_reminder < ?";
            case 10: return "DELETE FROM dub WHERE action_alarm_notification_dismiss = ?";
            case 11: return "DELETE FROM dub WHERE add_program_reminder = ?";
            case 12: return "DELETE FROM dub WHERE add_event_reminder < ?";
            case 13: return "DELETE FROM dub WHERE add_event_reminder IN (?)";
            case 14: return "DELETE FROM dub";
            case 15: return "DELETE FROM traffic WHERE add_event_reminder IN (?)";
            case 16: return "DELETE FROM traffic";
            case 17: return "DELETE FROM equalizer WHERE action_alarm_notification_dismiss = ?";
            case 18: return "DELETE FROM equalizer WHERE add_program_reminder = ?";
            case 19: return "DELETE FROM equalizer WHERE add_event_reminder < ?";
            case 20: return "DELETE FROM equalizer WHERE add_event_reminder IN (?)";
            case 21: return "DELETE FROM equalizer";
            case 22: return "DELETE FROM traffic WHERE hardware_model = 1 AND add_event_reminder < ?";
            case 23: return "DELETE FROM suppress WHERE hardware_model = 1 AND add_event_reminder < ?";
            case 24: return "DELETE FROM suppress WHERE action_alarm_notification_dismiss = ?";
            case 25: return "DELETE FROM suppress WHERE add_program_reminder = ?";
            case 26: return "DELETE FROM suppress WHERE add_event_reminder < ?";
            case 27: return "DELETE FROM suppress WHERE add_event_reminder IN (?)";
            case 28: return "DELETE FROM suppress";
            default: return "DELETE FROM radio WHERE add_program_reminder = ?";
        }
    }
}
