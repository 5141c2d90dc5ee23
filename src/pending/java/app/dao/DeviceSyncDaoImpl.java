/*
 * Stores one sync row per user and device pair in the dtDeviceSyncInfo table through Room, with an
 * upsert, a delete and a lookup keyed by userId and deviceId. Each method hands its work to
 * CoroutinesRoom.execute with the caller's Continuation, so the returned Object is either the
 * result or Kotlin's suspension marker. The insert adapter and delete statement are built once in
 * the constructor and reused for every call. The read builds a pooled query per call. Writes run
 * inside an explicit transaction, and reads can be cancelled.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norribex.dblibrary.bean.DTDeviceSyncBean;
import com.norribex.dblibrary.dao.DtDeviceSyncDao;

import common.Unit;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class DeviceSyncDaoImpl implements DtDeviceSyncDao {
    public final RoomDatabase database;

    /**
     * Compiles the upsert once and binds bean fields to the five placeholders in column order: id,
     * userId, deviceId, lastSyncCount, mac.
     */
    public final EntityInsertionAdapter<DTDeviceSyncBean> insertionAdapter;

    /**
     * Shared DELETE statement; each use must acquire it, bind both arguments and release it
     * afterwards.
     */
    public final SharedSQLiteStatement deleteStatement;

    public DeviceSyncDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DTDeviceSyncBean>(database) {
            @Override
            @NonNull
            public String createQuery() {
                // INSERT OR REPLACE overwrites a row that clashes on a unique or primary key
                // instead of failing. nullif(?, 0) stores an id of 0 as NULL, which lets SQLite
                // pick the key if id is an integer primary key; any other id is stored as given.
                return "INSERT OR REPLACE INTO `dtDeviceSyncInfo` (`id`,`userId`,`deviceId`,`lastSyncCount`,`mac`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final DTDeviceSyncBean entity) {
                statement.bindLong(1, entity.getId());
                // Null strings go through bindNull; the same pattern repeats for deviceId and mac.
                if (entity.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserId());
                }
                if (entity.getDeviceId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDeviceId());
                }
                statement.bindLong(4, entity.getLastSyncCount());
                if (entity.getMac() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getMac());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // In SQL, NULL = NULL is not true, so a null userId or deviceId matches and
                // deletes nothing.
                return "DELETE FROM dtDeviceSyncInfo WHERE userId = ? and deviceId = ?";
            }
        };
    }

    /**
     * If insert throws, endTransaction runs without setTransactionSuccessful, so nothing is
     * committed.
     */
    @Override
    public Object insertDtDeviceSyncInfo(final DTDeviceSyncBean bean,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(bean);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteDtDeviceSyncInfo(final String userId, final String deviceId,
            final Continuation<? super Unit> continuation) {
        // Arguments are bound before the transaction begins. The outer finally returns the
        // statement to the pool on every path, including a failure in executeUpdateDelete.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement stmt = deleteStatement.acquire();
                if (userId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, userId);
                }
                if (deviceId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, deviceId);
                }
                try {
                    database.beginTransaction();
                    try {
                        stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteStatement.release(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getDtDeviceSyncInfo(final String userId, final String deviceId,
            final Continuation<? super DTDeviceSyncBean> continuation) {
        // This lower-case table name refers to the same table as the insert, because SQLite table
        // names are case-insensitive.
        final String sql = "SELECT * FROM dtdevicesyncinfo WHERE userId = ? AND deviceId = ?";
        // Pooled query for two arguments; it is released in the callable's finally, after the
        // cursor closes.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        if (userId == null) {
            sqlQuery.bindNull(_argIndex);
        } else {
            sqlQuery.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (deviceId == null) {
            sqlQuery.bindNull(_argIndex);
        } else {
            sqlQuery.bindString(_argIndex, deviceId);
        }
        // The signal lets cancelling the calling coroutine stop the running query; false marks
        // this as a read outside a transaction.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<DTDeviceSyncBean>() {
            @Override
            @Nullable
            public DTDeviceSyncBean call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, sqlQuery, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    final int _cursorIndexOfLastSyncCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncCount");
                    final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    final DTDeviceSyncBean _result;
                    // Only the first row is read. The query has no ORDER BY, so if several rows
                    // match, SQLite decides which one comes first. With no match, or with a null
                    // key, the method returns null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmpDeviceId;
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _tmpDeviceId = null;
                        } else {
                            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        final long _tmpLastSyncCount;
                        _tmpLastSyncCount = _cursor.getLong(_cursorIndexOfLastSyncCount);
                        final String _tmpMac;
                        if (_cursor.isNull(_cursorIndexOfMac)) {
                            _tmpMac = null;
                        } else {
                            _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        }
                        _result = new DTDeviceSyncBean(_tmpId, _tmpUserId, _tmpDeviceId, _tmpLastSyncCount, _tmpMac);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    sqlQuery.release();
                }
            }
        }, continuation);
    }

    /**
     * No type converters are needed, because every column is read and written directly as a long
     * or a String.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
