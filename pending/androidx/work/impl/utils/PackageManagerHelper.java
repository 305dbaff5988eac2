/*
 * Turns an app component on or off through the PackageManager, and leaves it alone when its
 * recorded state already matches the request. Any exception from the lookup or the change is
 * caught, so a failure never reaches the caller; at most it is written out with Log.d.
 */
package androidx.work.impl.utils;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import androidx.work.y;

public abstract class PackageManagerHelper {
    public static final String a = y.f("PackageManagerHelper");

    public static void a(Context context, Class cls, boolean enabled) {
        String disabled = "disabled";
        String tag = PackageManagerHelper.a;
        try {
            String name = cls.getName();
            int componentEnabledSetting = context.getPackageManager()
                    .getComponentEnabledSetting(new ComponentName(context, name));
            // State 1 is COMPONENT_ENABLED_STATE_ENABLED, while default (0) and disabled (2) both
            // count as off, so a request to disable a component that is still in its default state
            // goes on to write state 2.
            if (enabled == (componentEnabledSetting != 0 && componentEnabledSetting == 1)) {
                y.d().a(tag, "Skipping component enablement for ".concat(cls.getName()));
                return;
            }
            context.getPackageManager()
                    .setComponentEnabledSetting(new ComponentName(context, cls.getName()), enabled ? 1 : 2, 1);
            y.d().a(tag,
                    new StringBuilder().append(cls.getName()).append(" ").append(enabled ? "enabled" : "disabled").toString());
        } catch (Exception e) {
            y logger = y.d();
            StringBuilder sb = new StringBuilder();
            android.support.v4.media.d.v(cls, sb, "could not be ");
            String message = sb.append(enabled ? "enabled" : disabled).toString();
            // 3 is the debug log level
            if (logger.a <= 3) {
                Log.d(tag, message, e);
            }
        }
    }
}
