/*
 * Writes two PlayRecord rows for one finished session, the first flagged as its start and the
 * second as its end. Both rows carry the session id as a string, and their dates come from the
 * given second-based times.
 */
package com.garlano.ituner.usagetracker

import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabaseCorruptException
import com.garlano.mytuner.dataprovider.db.greendao.PlayRecord
import com.garlano.player.playlist.parser.SpeedTestListener
import java.util.Date
import kotlin.reflect.H

/**
 * Persists a [PlayRecord] start/end pair for a finished session.
 * Timestamps are given in seconds; database errors are ignored.
 */
class SessionRecordWriter(
    private val sessionId: Int,
    private val startSeconds: Long,
    private val endSeconds: Long
) {

    suspend fun write() {
        // If getting the DAO session throws either SQLite exception, write returns at once and no
        // record is built.
        val daoSession = try {
            SpeedTestListener.getInstance().getDaoSession()
        } catch (e: SQLiteConstraintException) {
            return
        } catch (e: SQLiteDatabaseCorruptException) {
            return
        }
        val recordDao = daoSession.playRecordDao
        try {
            recordDao.h(PlayRecord().apply {
                identifier = sessionId.toString()
                // Multiplying by 1000 turns seconds into the milliseconds Date expects, so 1700
                // seconds becomes Date(1700000).
                date = H.k(Date(startSeconds * 1000))
                isStart = true
            })
            // The end record sits in the same try as the start record, so if the start record
            // throws, the end record is never attempted.
            recordDao.h(PlayRecord().apply {
                identifier = sessionId.toString()
                date = H.k(Date(endSeconds * 1000))
                isStart = false
            })
        } catch (e: SQLiteConstraintException) {
        } catch (e: SQLiteDatabaseCorruptException) {
        }
    }
}
