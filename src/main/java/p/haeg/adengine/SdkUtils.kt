package p.haeg.adengine

import android.content.Context
import android.os.Debug
import java.io.PrintWriter
import java.io.StringWriter

object SdkUtils {

    /** A debugger stops the main thread at will, so no ANR is watched while one is attached. */
    fun isAnrMonitoringAllowed(context: Context, installation: Installation?): Boolean =
        installation != null && !Debug.isDebuggerConnected()

    fun stackTraceToString(throwable: Throwable): String =
        StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }.toString()
}
