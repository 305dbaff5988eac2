/*
 * Decides whether the code is running in the application's main process by comparing the current
 * process name with the process name in the context's application info. On API 28 and later the
 * name comes from a single call. Earlier releases first try the hidden
 * ActivityThread.currentProcessName method through reflection. If that gives no name, they search
 * the running app processes for the current pid.
 */
package androidx.work.impl.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.work.N
import androidx.work.y

object ProcessUtils {
    /**
     * Tag used for the debug message that is logged when the reflective lookup fails.
     */
    @JvmField
    val TAG: String = y.f("ProcessUtils")

    /**
     * Returns whether the current process carries the process name of the application info.
     */
    @JvmStatic
    fun a(context: Context): Boolean {
        val processName: String? = if (Build.VERSION.SDK_INT >= 28) {
            a_2.a.a()
        } else {
            var name: String? = null
            try {
                val declaredMethod = Class.forName("android.app.ActivityThread", false, N::class.java.classLoader)
                    .getDeclaredMethod("currentProcessName")
                // The method is not public API, so it has to be made accessible before it can be
                // invoked.
                declaredMethod.isAccessible = true
                val invoke = declaredMethod.invoke(null)
                if (invoke is String) name = invoke
            } catch (e: Throwable) {
                // Logs only when the configured level is at most 3, the value of Log.DEBUG, so
                // quieter settings drop the message.
                if (y.d().a <= 3) {
                    Log.d(
                        TAG,
                        "Unable to check ActivityThread for processName",
                        e
                    )
                }
            }
            // Without a name from reflection, look the process up by its pid.
            if (name == null) {
                val myPid = Process.myPid()
                val processes = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                    .runningAppProcesses
                // The running process list can be null, and then the name stays null.
                if (processes != null) {
                    val runningAppProcessInfo = processes.firstOrNull { it.pid == myPid }
                    if (runningAppProcessInfo != null) {
                        name = runningAppProcessInfo.processName
                    }
                }
            }
            name
        }
        // A null name gives false unless the application info's process name is also null.
        return processName == context.applicationInfo.processName
    }
}
