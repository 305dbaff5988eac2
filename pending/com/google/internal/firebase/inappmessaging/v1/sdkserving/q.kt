/*
 * Collects unrelated static helpers in the companion of an abstract media metadata decoder base:
 * cursor copying, theme attribute and motion easing parsing, reflective messaging, string case
 * helpers, Rx error delivery, tooltip JSON parsing, Kotlin reflection class lookup and the app
 * database bootstrap. The bootstrap is the main chain: o asks E whether the file at the database
 * path is usable and calls g to replace it from the bundled asset when it is not, retrying within
 * a budget of two attempts before building a DaoSession. g uses s to snapshot two user tables
 * before the copy and writes them back into the new file afterwards, and t forwards progress
 * messages. C relies on p to detect the easing format and on m to read each bezier control point.
 */
package com.google.internal.firebase.inappmessaging.v1.sdkserving

import android.animation.TimeInterpolator
import android.content.ContentValues
import android.content.Context
import android.content.pm.ApplicationInfo
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Path
import android.net.Uri
import android.util.Log
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.core.view.p0
import androidx.fragment.app.Fragment
import androidx.media3.common.B
import androidx.media3.common.Metadata
import androidx.room.v
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import com.garlano.android.fragment.FragmentCallback
import com.garlano.android.fragment.FragmentScopedValue
import com.garlano.coreprovider.ads.domain.AdUtils
import com.garlano.mytuner.dataprovider.db.DatabaseOpenHelper
import com.garlano.mytuner.dataprovider.db.SqliteSchemaUtils
import com.garlano.mytuner.dataprovider.db.errors.RadiosDatabaseException
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession
import com.garlano.mytuner.dataprovider.db.greendao.GDAOAppPlaybackEventDao
import com.garlano.mytuner.dataprovider.db.greendao.GDAOAppPodcastEventDao
import com.garlano.mytuner.dataprovider.db.greendao.GDAOAppSongEventDao
import com.garlano.mytuner.dataprovider.db.greendao.GDAOAppUsageEventDao
import com.garlano.mytuner.dataprovider.db.greendao.GDAOAppVolumeChangeEventDao
import com.garlano.mytuner.dataprovider.db.greendao.GDAOCityDao
import com.garlano.mytuner.dataprovider.db.greendao.GDAOCountryDao
import com.garlano.mytuner.dataprovider.db.greendao.GDAOGenreDao
import com.garlano.mytuner.dataprovider.db.greendao.GDAOOperationDao
import com.garlano.mytuner.dataprovider.db.greendao.GDAOPodcastDao
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioCityDao
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioDao
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioGenreDao
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioListDao
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioListDetailDao
import com.garlano.mytuner.dataprovider.db.greendao.GDAOSettingsDao
import com.garlano.mytuner.dataprovider.db.greendao.GDAOStateDao
import com.garlano.mytuner.dataprovider.db.greendao.GDAOStreamDao
import com.garlano.mytuner.dataprovider.db.greendao.GDAOUserSelectedEntityDao
import com.garlano.mytunerlib.content.KeyedItem
import com.garlano.mytunerlib.content.sections.SectionItem
import com.garlano.mytunerlib.content.sections.rows.cells.DividerCell
import com.garlano.mytunerlib.content.sections.rows.cells.HeaderCell
import com.garlano.mytunerlib.content.sections.rows.cells.extra.ExtraCell
import com.garlano.mytunerlib.model.EntityItem
import com.garlano.mytunerlib.model.item.EmptyItem
import com.garlano.mytunerlib.model.item.Item
import com.garlano.mytunerlib.ui.LoadingItem
import com.tordato.countryradios.parsers.applinks.AppLinkParamGetter
import com.tordato.countryradios.screens.common.tooltips.parsing.FavoritesTooltipScreen
import com.tordato.countryradios.screens.common.tooltips.parsing.HighlightHomeTab
import com.tordato.countryradios.screens.common.tooltips.parsing.NoTooltipScreen
import com.tordato.countryradios.screens.common.tooltips.parsing.PodcastsTooltipScreen
import com.tordato.countryradios.screens.common.tooltips.parsing.PreferencesTooltipScreen
import com.tordato.countryradios.screens.common.tooltips.parsing.TooltipData
import com.tordato.countryradios.screens.common.tooltips.parsing.TooltipScreen
import com.welnevo.C4
import com.welnevo.u8
import com.google.firebase.inappmessaging.internal.O
import io.grpc.c0
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.r
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.Locale
import java.util.concurrent.Callable
import java.util.regex.Pattern
import kotlin.reflect.H
import kotlin.reflect.jvm.internal.impl.descriptors.N
import org.json.JSONObject

abstract class q : p0 {

    override fun a() {}

    override fun b() {}

    /**
     * Takes the buffer from the input's g field, which must be non-null or the !! throws, and
     * passes the decoder's buffer precondition to a_2.e before handing both to the subclass's j.
     */
    open fun i(inputBuffer: androidx.media3.extractor.metadata.a_2): Metadata? {
        val buffer = inputBuffer.g!!
        // The condition holds only for a buffer read from position 0 and backed by an array that
        // starts at offset 0, so that the buffer's array indexes line up with its logical
        // positions.
        androidx.media3.common.util.a_2.e(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return j(inputBuffer, buffer)
    }

    /**
     * Subclasses decode the metadata from the buffer prepared by i; a null result means no
     * metadata was produced.
     */
    abstract fun j(inputBuffer: androidx.media3.extractor.metadata.a_2, buffer: ByteBuffer): Metadata?

    companion object {
        @JvmField
        @Volatile
        var a: c0? = null

        // Caches the class that D looks up by name, so the Class.forName lookup runs only on the
        // first successful call.
        @JvmField
        var b_3: Class<*>? = null

        // Copies the rows into memory when the cursor window cannot hold all of them.
        @JvmStatic
        fun A(db: v, sqLiteQuery: SupportSQLiteQuery, maybeCopy: Boolean): Cursor {
            // The query runs before anything is decided, so the copy path only ever re-reads rows
            // this cursor already returned.
            val cursor = db.query(sqLiteQuery, null)
            if (maybeCopy && cursor is AbstractWindowedCursor) {
                val rowsInCursor = cursor.count
                // A cursor without a window counts as holding every row, so the copy is skipped
                // for it. For example, 5000 rows with 2000 in the window give 2000 < 5000, and the
                // rows are copied into memory.
                val rowsInWindow = if (cursor.hasWindow()) cursor.window.numRows else rowsInCursor
                if (rowsInWindow < rowsInCursor) {
                    // use closes the original cursor once the copy is complete, so only the
                    // MatrixCursor is still open after this branch returns.
                    return cursor.use {
                        val copy = MatrixCursor(it.columnNames, it.count)
                        while (it.moveToNext()) {
                            val row = arrayOfNulls<Any>(it.columnCount)
                            val columnCount = it.columnCount
                            for (column in 0 until columnCount) {
                                // Each cell keeps its SQLite storage class: integers become Long,
                                // floats Double, text String and blobs ByteArray. Any other type
                                // code throws, and the original cursor is still closed by use.
                                row[column] = when (it.getType(column)) {
                                    Cursor.FIELD_TYPE_NULL -> null
                                    Cursor.FIELD_TYPE_INTEGER -> it.getLong(column)
                                    Cursor.FIELD_TYPE_FLOAT -> it.getDouble(column)
                                    Cursor.FIELD_TYPE_STRING -> it.getString(column)
                                    Cursor.FIELD_TYPE_BLOB -> it.getBlob(column)
                                    else -> throw IllegalStateException()
                                }
                            }
                            copy.addRow(row)
                        }
                        copy
                    }
                }
            }
            return cursor
        }

        // Returns the attribute's data only when the TypedValue returned by H.w is a decimal
        // integer. A missing value or any other type, such as a dimension or a hex integer, yields
        // defaultValue.
        @JvmStatic
        fun B(context: Context, attributeResId: Int, defaultValue: Int): Int {
            val value = H.w(context, attributeResId)
            return if (value != null && value.type == TypedValue.TYPE_INT_DEC) value.data else defaultValue
        }

        @JvmStatic
        fun C(context: Context, attributeResId: Int, defaultInterpolator: Interpolator): TimeInterpolator {
            val easingValue = TypedValue()
            if (!context.theme.resolveAttribute(attributeResId, easingValue, true)) {
                return defaultInterpolator
            }
            if (easingValue.type != TypedValue.TYPE_STRING) {
                throw IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
            }
            val easingString = java.lang.String.valueOf(easingValue.string as Any?)
            if (!p(easingString, "cubic-bezier") && !p(easingString, "path")) {
                return AnimationUtils.loadInterpolator(context, easingValue.resourceId)
            }
            val interpolator: Interpolator
            if (p(easingString, "cubic-bezier")) {
                // "cubic-bezier(" is 13 characters long, so the substring drops that prefix and
                // the closing parenthesis. For example, "cubic-bezier(0.2,0,0,1)" splits into
                // "0.2", "0", "0" and "1".
                val controlPoints = Pattern.compile(",").split(easingString.substring(13, easingString.length - 1))
                if (controlPoints.size != 4) {
                    throw IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
                            + controlPoints.size)
                }
                // The four values are read in order as x1, y1, x2, y2 and each one is
                // range-checked by m.
                interpolator = androidx.core.view.animation.a_2.b(
                    m(0, controlPoints), m(1, controlPoints), m(2, controlPoints), m(3, controlPoints)
                )
            } else {
                if (!p(easingString, "path")) {
                    throw IllegalArgumentException("Invalid motion easing type: " + easingString)
                }
                // "path(" is 5 characters long, so pathData is the text between "path(" and the
                // final ")".
                val pathData = easingString.substring(5, easingString.length - 1)
                val path = Path()
                val nodes = com.facebook.appevents.p_2.f(pathData)
                try {
                    androidx.core.graphics.i.b(nodes, path)
                } catch (e: RuntimeException) {
                    throw RuntimeException("Error in parsing " + pathData, e)
                }
                interpolator = androidx.core.view.animation.a_2.c(path)
            }
            return interpolator
        }

        @JvmStatic
        fun D(methodName: String, message: String) {
            try {
                if (b_3 == null) {
                    b_3 = Class.forName("com.unity3d.player.UnityPlayer")
                }
                val method = b_3!!.getMethod("UnitySendMessage", String::class.java, String::class.java, String::class.java)
                // The method is static, so the class object passed as the receiver is ignored by
                // invoke.
                method.invoke(b_3!!, "UnityFacebookSDKPlugin", methodName, message)
            } catch (e: Exception) {
                Log.e("com.google.internal.firebase.inappmessaging.v1.sdkserving.q", "Failed to send message to Unity", e)
            }
        }

        // Decides whether the database at the path can be kept (1) or must be copied again.
        @JvmStatic
        fun E(path: String): Int {
            // Return codes: 2 for a missing file, 3 for a schema version other than 1050000, 12
            // when checkIntegrity fails, 13 when any exception is raised while opening or
            // checking, and 1 otherwise. o treats every code except 1 as a reason to replace the
            // file.
            if (!File(path).exists()) {
                return 2
            }
            var database: SQLiteDatabase? = null
            val result: Int
            try {
                // The file is opened with write-ahead logging, the same flag used by every other
                // open of this database here.
                database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.ENABLE_WRITE_AHEAD_LOGGING)
                if (SqliteSchemaUtils.getSchemaVersion(database) != 1050000) {
                    result = 3
                } else if (!SqliteSchemaUtils.checkIntegrity(database)) {
                    result = 12
                } else {
                    // applyMaintenance runs only when checkTable returns false for all seven table
                    // names. The result is 1 in either case.
                    if (!SqliteSchemaUtils.checkTable(database, "radio")
                            && !SqliteSchemaUtils.checkTable(database, "radios_cities")
                            && !SqliteSchemaUtils.checkTable(database, "radios_genres")
                            && !SqliteSchemaUtils.checkTable(database, "country")
                            && !SqliteSchemaUtils.checkTable(database, "city")
                            && !SqliteSchemaUtils.checkTable(database, "state")
                            && !SqliteSchemaUtils.checkTable(database, "settings")) {
                        SqliteSchemaUtils.applyMaintenance(database)
                    }
                    result = 1
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The database is closed on each exit path: here, in the rethrow branch below and
                // after a normal result, so no handle leaks whichever code is returned.
                database?.close()
                return 13
            } catch (e: Throwable) {
                database?.close()
                throw e
            }
            database?.close()
            return result
        }

        @JvmStatic
        fun F(text: String): String {
            val builder = StringBuilder(text.length)
            val length = text.length
            for (index in 0 until length) {
                var character = text[index]
                if ('A' <= character && character < '[') {
                    character = Character.toLowerCase(character)
                }
                builder.append(character)
            }
            return builder.toString()
        }

        @JvmStatic
        fun G(fragment: Fragment): FragmentScopedValue {
            val value = FragmentScopedValue(0, false)
            w(fragment, androidx.datastore.core.z(value, 8))
            return value
        }

        @JvmStatic
        fun d(method: Method): String {
            return method.name +
                    method.parameterTypes.joinToString(separator = "", prefix = "(", postfix = ")", transform = kotlin.reflect.jvm.internal.b.r) +
                    kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.c.b(method.returnType)
        }

        @JvmStatic
        fun e(callable: Callable<*>): r {
            try {
                val result = callable.call()
                io.reactivex.internal.functions.a_2.b(result, "Scheduler Callable result can't be null")
                return result as r
            } catch (e: Throwable) {
                throw io.reactivex.internal.util.e.c(e)
            }
        }

        @JvmStatic
        fun f(text: String): String {
            if (text.length == 0) {
                return text
            }
            val first = text[0]
            return if ('a' <= first && first < '{') Character.toUpperCase(first) + text.substring(1) else text
        }

        // Replaces the database at the path with the bundled asset, keeping the user's own tables.
        @JvmStatic
        @Throws(IOException::class)
        fun g(context: Context, path: String): Boolean {
            // Only the user_selected_entities and podcasts tables are carried over. Each one is
            // read on its own, so a failure on one table still keeps the other.
            val savedTables = HashMap<String, List<ContentValues>>()
            if (File(path).exists()) {
                try {
                    val database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.ENABLE_WRITE_AHEAD_LOGGING)
                    try {
                        savedTables["user_selected_entities"] =
                            s(database.query("user_selected_entities", arrayOf("*"), null, null, null, null, null))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        savedTables["podcasts"] = s(database.query("podcasts", arrayOf("*"), null, null, null, null, null))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    database.close()
                } catch (e: Exception) {
                    timber.log.d.a.d(e, "Exception loadMigrationCursors")
                }
            }
            val file = File(path)
            // The asset is copied into "temp-" plus the file name in the same directory, so the
            // final step is a rename within one folder. Any leftover temp file is deleted first.
            val tempPath = File(file.parent, "temp-" + file.name).absolutePath
            val tempFile = File(tempPath)
            tempFile.delete()
            tempFile.parentFile.mkdirs()
            tempFile.createNewFile()
            val input = context.assets.open("ituner.sqlite")
            val output = BufferedOutputStream(FileOutputStream(tempPath), 8192)
            // The copy uses a 128 KiB buffer over an 8 KiB buffered output. The output is closed
            // before the size check so that every byte is flushed to the temp file.
            input.copyTo(output, 131072)
            output.close()
            input.close()
            var copied: Boolean
            try {
                // The asset is opened again and counted in full, because the first stream has
                // already been read to its end.
                val assetSize = context.assets.open("ituner.sqlite").use { stream ->
                    val buffer = ByteArray(131072)
                    var total = 0
                    while (true) {
                        val read = stream.read(buffer)
                        if (read == -1) {
                            break
                        }
                        total += read
                    }
                    total
                }
                val copiedSize = BufferedInputStream(FileInputStream(tempFile), 8192).use { stream ->
                    val buffer = ByteArray(131072)
                    var total = 0
                    while (true) {
                        val read = stream.read(buffer)
                        if (read == -1) {
                            break
                        }
                        total += read
                    }
                    total
                }
                // The copy counts as successful only when both byte counts match. A count error
                // makes the copy fail, and the old database is then left in place.
                copied = assetSize == copiedSize
            } catch (e: Exception) {
                timber.log.d.a.c("Error counting bytes")
                e.printStackTrace()
                copied = false
            }
            // Saved rows are written into the temp file even when the size check failed. replace
            // inserts each row or overwrites a row that clashes on a key.
            if (!savedTables.isEmpty()) {
                try {
                    val database = SQLiteDatabase.openDatabase(tempPath, null, SQLiteDatabase.ENABLE_WRITE_AHEAD_LOGGING)
                    for (table in savedTables.keys) {
                        for (values in savedTables[table]!!) {
                            try {
                                database.replace(table, null, values)
                                timber.log.d.a.a("saving table: " + table)
                            } catch (e: Throwable) {
                                // Rows that cannot be restored are skipped.
                            }
                        }
                    }
                    database.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Only a verified copy replaces the database: the old file is deleted, the directories
            // and an empty file are created, and the temp file is renamed over it. Each step's
            // boolean result is logged and sent to t.
            if (copied) {
                val databaseFile = File(path)
                val deletedMessage = "Deleted old database? " + databaseFile.delete()
                val tree = timber.log.d.a
                tree.i(deletedMessage)
                t(deletedMessage)
                val parentMessage = "Created parent dirs? " + databaseFile.parentFile.mkdirs()
                tree.i(parentMessage)
                t(parentMessage)
                val createdMessage = "Created empty database file? " + databaseFile.createNewFile()
                tree.i(createdMessage)
                t(createdMessage)
                val renamedMessage = "Renaming final database? " + tempFile.renameTo(databaseFile)
                tree.i(renamedMessage)
                t(renamedMessage)
            }
            return copied
        }

        @JvmStatic
        fun h(name: String, version: String): com.google.firebase.components.a_2 {
            val libraryVersion = com.google.firebase.platforminfo.a_2(name, version)
            val builder: B = com.google.firebase.components.a_2.b(com.google.firebase.platforminfo.a_2::class.java)
            builder.c = 1
            builder.f = androidx.media3.exoplayer.analytics.f(libraryVersion)
            return builder.b()
        }

        @JvmStatic
        fun k(database: SupportSQLiteDatabase) {
            val triggers = buildList<String> {
                database.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
                    while (cursor.moveToNext()) {
                        add(cursor.getString(0))
                    }
                }
            }
            for (trigger in triggers) {
                if (trigger.startsWith("room_fts_content_sync_")) {
                    database.execSQL("DROP TRIGGER IF EXISTS " + trigger)
                }
            }
        }

        @JvmStatic
        fun l(name: String, extractor: com.facebook.appevents.n): com.google.firebase.components.a_2 {
            val builder: B = com.google.firebase.components.a_2.b(com.google.firebase.platforminfo.a_2::class.java)
            builder.c = 1
            builder.a(com.google.firebase.components.i.c(Context::class.java))
            builder.f = O(4, name, extractor)
            return builder.b()
        }

        @JvmStatic
        fun m(index: Int, controlPoints: Array<String>): Float {
            val value = controlPoints[index].toFloat()
            if (value < 0.0f || value > 1.0f) {
                throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: "
                        + value)
            }
            return value
        }

        @JvmStatic
        fun n(
            container: C4,
            isProperty: Boolean,
            isField: Boolean,
            isConst: Boolean?,
            matchInterfaces: Boolean,
            classFinder: com.squareup.moshi.o,
            metadataVersion: kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.f,
        ): kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.b? {
            val interfaceKind = kotlin.reflect.jvm.internal.impl.metadata.i.INTERFACE
            val source = container.d_3 as N
            if (isProperty) {
                if (isConst == null) {
                    // For properties isConst must be known, because the const branch below depends
                    // on it, so a null value throws.
                    throw IllegalStateException("isConst should not be null for property (container=" + container + ")")
                }
                if (container is kotlin.reflect.jvm.internal.impl.serialization.deserialization.r && container.h == interfaceKind) {
                    val defaultImpls = kotlin.reflect.jvm.internal.impl.name.f.h("DefaultImpls")
                    val found = classFinder.g(container.g.d(defaultImpls))
                    return if (found != null) found.b_3 as kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.b else null
                }
                if (isConst && container is kotlin.reflect.jvm.internal.impl.serialization.deserialization.s) {
                    val facade = source as? kotlin.reflect.jvm.internal.impl.load.kotlin.h
                    val facadeClassName = facade?.c_3
                    if (facadeClassName != null) {
                        val found = classFinder.g(
                            kotlin.reflect.jvm.internal.impl.name.b.j(
                                kotlin.reflect.jvm.internal.impl.name.c(facadeClassName.e().replace('/', '.'))
                            )
                        )
                        return if (found != null) found.b_3 as kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.b else null
                    }
                }
            }
            if (isField && container is kotlin.reflect.jvm.internal.impl.serialization.deserialization.r &&
                container.h == kotlin.reflect.jvm.internal.impl.metadata.i.COMPANION_OBJECT) {
                val outer = container.f
                if (outer != null) {
                    val outerKind = outer.h
                    // Companion fields of classes and enums always resolve to the outer class.
                    // Interfaces and annotation classes are included only when matchInterfaces is
                    // true.
                    if (outerKind == kotlin.reflect.jvm.internal.impl.metadata.i.CLASS ||
                        outerKind == kotlin.reflect.jvm.internal.impl.metadata.i.ENUM_CLASS ||
                        matchInterfaces && (outerKind == interfaceKind ||
                                outerKind == kotlin.reflect.jvm.internal.impl.metadata.i.ANNOTATION_CLASS)) {
                        val outerSource = outer.d_3 as N
                        val binarySource = outerSource as? kotlin.reflect.jvm.internal.impl.load.kotlin.p_2
                        return binarySource?.b
                    }
                }
            }
            if (container is kotlin.reflect.jvm.internal.impl.serialization.deserialization.s &&
                source is kotlin.reflect.jvm.internal.impl.load.kotlin.h) {
                // A class already recorded on the source is used first. The finder is asked only
                // when none is recorded.
                var result = source.d
                if (result == null) {
                    val found = classFinder.g(source.b())
                    result = if (found != null) found.b_3 as kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.b else null
                }
                return result
            }
            return null
        }

        @JvmStatic
        fun o(context: Context): DaoSession {
            val tree = timber.log.d.a
            tree.a("Creating database file...")
            // Debuggable builds check the schema version of the bundled database.
            if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                // The temp file is deleted before g runs, so g finds no existing database, skips
                // the table snapshot and simply copies the asset into it.
                val testFile = File.createTempFile("test-ituner-sqlite", ".sqlite")
                try {
                    testFile.delete()
                    g(context, testFile.absolutePath)
                    SQLiteDatabase.openDatabase(testFile.absolutePath, null, SQLiteDatabase.ENABLE_WRITE_AHEAD_LOGGING).use { database ->
                        val version = SqliteSchemaUtils.getSchemaVersion(database)
                        if (version != 1050000) {
                            val message = "DaoMaster.SCHEMA_VERSION is 1050000, but code returned " + version
                            tree.c(message)
                            throw Error("Wrong database in use. Did you forget to update DATABASE_VERSION? - " + message)
                        }
                    }
                } finally {
                    testFile.delete()
                }
            }
            // Each replacement or exception uses one attempt, and the loop checks again with E.
            // For example, a missing file gives decision 2, g copies the asset and the budget
            // drops to 1. The next E returns 1, and the session is built. Two failures in a row
            // end in the exception below.
            var attempts = 2
            while (attempts > 0) {
                val logger: timber.log.b
                try {
                    val databasePath = context.getDatabasePath("ituner.sqlite").absolutePath
                    val decision = E(databasePath)
                    logger = timber.log.d.a
                    logger.a("shouldCopyDb() => " + AdUtils.copyDecisionName(decision))
                    t("shouldCopyDb() => " + AdUtils.copyDecisionName(decision))
                    // A successful replacement still loops back, so the new file is checked by E
                    // before it is used.
                    if (decision != 1) {
                        if (!g(context, databasePath)) {
                            logger.k("Database not initialized successfully, retrying...")
                            t("Database not initialized successfully, retrying...")
                        } else {
                            logger.a("Database replaced successfully")
                            t("Database replaced successfully")
                        }
                        attempts--
                        continue
                    }
                } catch (e: IOException) {
                    timber.log.d.a.b(e, "Exception while initializing database")
                    t("Exception while initializing database => " + e)
                    attempts--
                    continue
                } catch (e: SQLiteException) {
                    timber.log.d.a.b(e, "Exception while initializing database")
                    t("Exception while initializing database => " + e)
                    attempts--
                    continue
                }
                // This point is reached only when E returned 1, which is also the only path that
                // assigns logger.
                logger.a("Creating DaoSession...")
                val databasePath = context.getDatabasePath("ituner.sqlite").absolutePath
                val databaseFile = File(databasePath)
                val walFile = File(databaseFile.parent, "ituner.sqlite-wal")
                val shmFile = File(databaseFile.parent, "ituner.sqlite-shm")
                if (walFile.exists() || shmFile.exists()) {
                    // Opening the database applies the write-ahead log left by an earlier session.
                    SQLiteDatabase.openDatabase(context.getDatabasePath("ituner.sqlite").absolutePath, null,
                        SQLiteDatabase.ENABLE_WRITE_AHEAD_LOGGING).use {
                        logger.a("Synchronizing WAL from previous session...")
                    }
                    logger.a("WAL from previous session completed. Database should be consistent after this.")
                }
                // The helper's writable database is opened only after any leftover WAL has been
                // applied. Write-ahead logging, NORMAL synchronous mode and incremental
                // auto-vacuum are then set on that connection.
                val writableDatabase = DatabaseOpenHelper(context).writableDatabase
                writableDatabase.enableWriteAheadLogging()
                writableDatabase.execSQL("PRAGMA synchronous=NORMAL")
                writableDatabase.execSQL("PRAGMA auto_vacuum=INCREMENTAL")
                val wrappedDatabase = u8(writableDatabase)
                // The registry gets the wrapped database in b_3 and an empty map in c_3. Each of
                // the nineteen DAO classes is then passed to N, and the session is built from both
                // fields.
                val daoRegistry = com.criteo.publisher.adview.m()
                daoRegistry.b_3 = wrappedDatabase
                daoRegistry.c_3 = HashMap<Any?, Any?>()
                daoRegistry.N(GDAOCountryDao::class.java)
                daoRegistry.N(GDAOStateDao::class.java)
                daoRegistry.N(GDAOCityDao::class.java)
                daoRegistry.N(GDAOGenreDao::class.java)
                daoRegistry.N(GDAOStreamDao::class.java)
                daoRegistry.N(GDAORadioDao::class.java)
                daoRegistry.N(GDAORadioCityDao::class.java)
                daoRegistry.N(GDAORadioGenreDao::class.java)
                daoRegistry.N(GDAORadioListDao::class.java)
                daoRegistry.N(GDAORadioListDetailDao::class.java)
                daoRegistry.N(GDAOPodcastDao::class.java)
                daoRegistry.N(GDAOUserSelectedEntityDao::class.java)
                daoRegistry.N(GDAOSettingsDao::class.java)
                daoRegistry.N(GDAOOperationDao::class.java)
                daoRegistry.N(GDAOAppUsageEventDao::class.java)
                daoRegistry.N(GDAOAppPlaybackEventDao::class.java)
                daoRegistry.N(GDAOAppSongEventDao::class.java)
                daoRegistry.N(GDAOAppPodcastEventDao::class.java)
                daoRegistry.N(GDAOAppVolumeChangeEventDao::class.java)
                val daoConfigs = daoRegistry.c_3 as HashMap<*, *>
                val database = daoRegistry.b_3 as u8
                return DaoSession(database, daoConfigs)
            }
            throw RadiosDatabaseException("Could not create database, check error logs for details", 2)
        }

        @JvmStatic
        fun p(value: String, name: String): Boolean {
            return value.startsWith(name + "(") && value.endsWith(")")
        }

        @JvmStatic
        fun q(index: Int, text: String): Boolean {
            val character = text[index]
            return 'A' <= character && character < '['
        }

        @JvmStatic
        fun r(item: Item): String {
            return when (item) {
                is HeaderCell, is SectionItem, is DividerCell, is ExtraCell, is LoadingItem, is EmptyItem -> ""
                is EntityItem -> item.entity.id.toString()
                is KeyedItem -> item.key
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun s(cursor: Cursor?): List<ContentValues> {
            if (cursor == null) {
                return emptyList()
            }
            val rows = ArrayList<ContentValues>()
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                val values = ContentValues()
                val columnCount = cursor.columnCount
                for (column in 0 until columnCount) {
                    values.put(cursor.getColumnName(column), cursor.getString(column))
                }
                rows.add(values)
                cursor.moveToNext()
            }
            return rows
        }

        @JvmStatic
        fun t(message: String) {
            com.google.firebase.crashlytics.c.a().b("DatabaseManager: " + message)
        }

        @JvmStatic
        fun u(text: String?): String {
            return text?.lowercase(Locale.ENGLISH) ?: ""
        }

        @JvmStatic
        fun v(text: String?): String {
            return u(text).trim { it <= ' ' }
        }

        @JvmStatic
        fun w(fragment: Fragment, callback: kotlin.jvm.functions.a_2) {
            fragment.lifecycle.a(FragmentCallback(fragment, callback))
        }

        @JvmStatic
        fun x(flowable: io.reactivex.l): io.reactivex.l {
            return flowable
        }

        @JvmStatic
        fun y(error: Throwable?) {
            val delivered: Throwable = if (error == null) {
                NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
            } else if (error !is OnErrorNotImplementedException && error !is MissingBackpressureException
                    && error !is IllegalStateException && error !is NullPointerException
                    && error !is IllegalArgumentException && error !is CompositeException) {
                UndeliverableException("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | "
                        + error, error)
            } else {
                error
            }
            delivered.printStackTrace()
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, delivered)
        }

        @JvmStatic
        fun z(json: String): List<TooltipData> {
            val root = runCatching { JSONObject(json) }.getOrNull() ?: return emptyList()
            if (!root.optBoolean("enabled", false)) {
                return emptyList()
            }
            val tooltips = root.optJSONArray("tooltips") ?: return emptyList()
            val result = ArrayList<TooltipData>()
            val length = tooltips.length()
            for (index in 0 until length) {
                val item = tooltips.optJSONObject(index)
                val tooltip = run {
                    // An entry is skipped when it is not an object, is not enabled, has a blank
                    // message or has a negative or missing sessionNumber. A sessionNumber of 0 is
                    // kept.
                    if (item == null || !item.optBoolean("enabled", false)) {
                        return@run null
                    }
                    val message = item.optString("message", "")
                    if (message.isBlank()) {
                        return@run null
                    }
                    val sessionNumber = item.optInt("sessionNumber", -1)
                    if (sessionNumber < 0) {
                        return@run null
                    }
                    val screenType = item.optString("screenType", "")
                    // The screen type is matched in lowercase, but the original text is parsed as
                    // the URI for home screens, so the case of the parameter values is kept.
                    val screenKey = screenType.lowercase(Locale.ROOT)
                    val screen: TooltipScreen = if (screenKey == "podcasts") {
                        PodcastsTooltipScreen
                    } else if (screenKey == "favorites") {
                        FavoritesTooltipScreen
                    } else if (screenKey == "preferences") {
                        PreferencesTooltipScreen
                    } else if (screenKey.startsWith("home")) {
                        val uri = Uri.parse(screenType)
                        // The three values are lazy, so a later one is read only when the earlier
                        // ones are null. The first non-null one fills its own slot in
                        // HighlightHomeTab. When all three are null, or the type is not
                        // recognised, the result is NoTooltipScreen.
                        val firstValue = lazy(AppLinkParamGetter(uri, 1))
                        val secondValue = lazy(AppLinkParamGetter(uri, 2))
                        val numberValue = lazy(AppLinkParamGetter(uri, 3))
                        if ((firstValue.value as String?) != null) {
                            HighlightHomeTab(firstValue.value as String?, null, null)
                        } else if ((secondValue.value as String?) != null) {
                            HighlightHomeTab(null, secondValue.value as String?, null)
                        } else if ((numberValue.value as Int?) != null) {
                            HighlightHomeTab(null, null, numberValue.value as Int?)
                        } else {
                            NoTooltipScreen
                        }
                    } else {
                        NoTooltipScreen
                    }
                    TooltipData(message, sessionNumber, screen)
                }
                if (tooltip != null) {
                    result.add(tooltip)
                }
            }
            // Returns a read-only copy in the same order as the valid entries in the array.
            return result.toList()
        }
    }
}
