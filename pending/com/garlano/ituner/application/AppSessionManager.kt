/*
 * Maintains a zip of log files under the app's /logs/ directory and adds or replaces one named
 * file per call. It also serves as the callback for a geolocation request. On success it publishes
 * the result to `c.c_3`, stores latitude, longitude, codes and a timestamp in preferences, and
 * clears `c.d_3`, the flag that `waitForLocation` polls. On success or failure it ends that wait,
 * and a LOCATION_UPDATED broadcast follows every success. It also reads a session counter and
 * reads and sets a first-click flag.
 */
package com.garlano.ituner.application

import android.app.Application
import androidx.preference.v
import com.garlano.mytuner.dataprovider.api.GeolocationResponse
import com.garlano.mytuner.dataprovider.helpers.BroadcastHelper
import com.tordato.radios.ve.R
import com.criteo.publisher.logging.c
import com.google.common.util.concurrent.i
import org.chromium.support_lib_boundary.util.a_2
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlin.jvm.internal.g
import kotlin.math.pow

class AppSessionManager(private val application: Application) : i<GeolocationResponse?> {

    @Throws(IOException::class)
    fun createLogsArchive(fileToAdd: File): File {
        val logsDir = g.f("/logs/", application.filesDir.absolutePath)
        val logsArchive = File(g.f("mlvis.zip", logsDir))
        // On the first call the archive is created holding only `fileToAdd`.
        if (!logsArchive.exists()) {
            val fis = FileInputStream(fileToAdd)
            val zos = ZipOutputStream(FileOutputStream(logsArchive))
            writeEntry(zos = zos, entry = fileToAdd, fis = fis)
            fis.close()
            zos.close()
            return logsArchive
        } else {
            // Otherwise the existing archive is renamed to a temp file. Its entries are copied
            // into a fresh archive except the one named like `fileToAdd`, then `fileToAdd` is
            // appended. A same-named file is therefore replaced, not duplicated.
            val tempFile = File(g.f("temp-mlvis.zip", logsDir))
            if (tempFile.exists()) {
                tempFile.delete()
            }
            logsArchive.renameTo(tempFile)
            var zipEntry: ZipEntry?
            val buffer = ByteArray(2.0.pow(10).toInt())
            var len: Int
            val zis = ZipInputStream(FileInputStream(tempFile))
            val zos = ZipOutputStream(FileOutputStream(logsArchive))

            // First iterate and copy all entries, except the one to be updated.
            zipEntry = zis.nextEntry
            while (zipEntry != null) {
                val fileName = zipEntry.name
                val noOverwrite = (fileToAdd.name != fileName)
                // Entries with a compressed size of 0 are dropped, as is the entry being replaced.
                if (zipEntry.compressedSize != 0L && noOverwrite) {
                    zos.putNextEntry(ZipEntry(fileName))
                    while (zis.read(buffer).also { len = it } > 0) {
                        zos.write(buffer, 0, len)
                    }
                    zos.closeEntry()
                }
                // An exception while reading the next entry ends the copy. Entries copied so far
                // are kept, and the new file is still appended.
                zipEntry = try {
                    zis.nextEntry
                } catch (ignore: Exception) {
                    null
                }
            }

            // Write the log file
            val fis = FileInputStream(fileToAdd)
            writeEntry(zos = zos, entry = fileToAdd, fis = fis)
            fis.close()
            zis.close()
            zos.close()
            // The temp copy is deleted only after both streams are closed.
            tempFile.delete()
            return logsArchive
        }
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun writeEntry(zos: ZipOutputStream, entry: File, fis: FileInputStream) {
            val buffer = ByteArray(2.0.pow(10).toInt())
            zos.putNextEntry(ZipEntry(entry.name))
            var length: Int
            while (fis.read(buffer).also { length = it } > 0) {
                zos.write(buffer, 0, length)
            }
            zos.closeEntry()
        }
    }

    override fun onSuccess(result: GeolocationResponse?) {
        // This is set even when the result is null, so `waitForLocation` can return null after a
        // successful call.
        c.c_3 = result
        if (result != null) {
            val prefs = v.a(application).edit()
            val now = System.currentTimeMillis()
            prefs.putString(
                application.getString(
                    R.string.pref_key_location_ip_latitude
                ), result.latitude.toString()
            )
            prefs.putString(
                application.getString(
                    R.string.pref_key_location_ip_longitude
                ), result.longitude.toString()
            )
            prefs.putString(
                application.getString(
                    R.string.pref_key_location_ip_geocodes
                ), result.getGeolocationCodes().joinToString()
            )
            prefs.putLong(
                application.getString(
                    R.string.pref_key_location_ip_last_timestamp
                ), now
            )
            prefs.apply()
            // The wait flag is cleared here only for a non-null result. The broadcast below is
            // sent either way.
            c.d_3 = false
        }
        BroadcastHelper.sendEvent(
            application,
            "com.garlano.mytuner.location.LOCATION_UPDATED"
        )
    }

    override fun onFailure(caughtException: Throwable) {
        // Failure leaves `c.c_3` untouched and only ends the wait.
        c.d_3 = false
    }

    fun getOtherSessionsCount(): Int {
        // Returns 0 when the count was never stored.
        return v.a(application).getInt(application.getString(R.string.pref_key_other_sessions_count), 0)
    }

    fun isFirstSessionClickComplete(): Boolean =
        a_2.f(application, R.string.first_session_first_click_complete, false)

    fun markFirstSessionClickComplete() {
        a_2.x(application, R.string.first_session_first_click_complete, true)
    }
}
