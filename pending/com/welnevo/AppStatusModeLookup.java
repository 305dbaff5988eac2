/*
 * Resolves an integer id to an AppStatusMode by scanning the enum's values in declaration order
 * and stopping at the first whose getId equals it. When none matches,
 * AppStatusModeDefaults.defaultMode is returned, so this path never yields null.
 */
package com.welnevo;

public final class AppStatusModeLookup {
    public static AppStatusMode fromId(int id) {
        AppStatusMode appStatusMode;
        AppStatusMode[] modes = AppStatusMode.values();
        int length = modes.length;
        int index = 0;
        while (true) {
            if (index < length) {
                appStatusMode = modes[index];
                if (appStatusMode.getId() == id) {
                    break;
                }
                index++;
            } else {
                appStatusMode = null;
                break;
            }
        }
        return appStatusMode == null ? AppStatusModeDefaults.defaultMode : appStatusMode;
    }
}
// com.welnevo.AppStatusModeLookup
