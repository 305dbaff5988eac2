/*
 * The wrapper keeps no state beyond the wrapped query, so every result and side effect is the
 * wrapped query's own. The constructor is private, so a is the only way to get one.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Stands for androidx.room.RoomSQLiteQuery under its shrunk name: C.a(argCount, sql) is
 * RoomSQLiteQuery.acquire(sql, argCount); the bind calls and release() hand on to the acquired query.
 */
public final class C implements SupportSQLiteQuery, SupportSQLiteProgram {
    private final RoomSQLiteQuery query;

    private C(RoomSQLiteQuery query) {
        this.query = query;
    }

    /**
     * Takes the count first and the sql second, the reverse of acquire's order. The acquired query
     * can come from Room's shared pool, so call release once it is no longer needed and do not use
     * the wrapper after that.
     */
    public static C a(int argCount, String sql) {
        return new C(RoomSQLiteQuery.acquire(sql, argCount));
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        // Copies the arguments bound on this query onto statement, so every bind call has to come
        // before this.
        query.bindTo(statement);
    }

    @Override
    public void bindNull(int index) {
        // Bind indexes follow SQLite and start at 1.
        query.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        query.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        query.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        query.clearBindings();
    }

    @Override
    public void close() {
        query.close();
    }

    public void release() {
        query.release();
    }
}
