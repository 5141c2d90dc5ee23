/*
 * Keeps records in the record table through Room: a bulk upsert, a delete of every record for a
 * user and device, and a query that returns that pair's records, latest beginTime first. Each
 * method runs its work through CoroutinesRoom.execute with the caller's Continuation. The insert
 * adapter and delete statement are created once in the constructor and reused. Each read acquires
 * and releases its own pooled query. Writes run inside an explicit transaction, so a failing batch
 * leaves the table unchanged.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norribex.dblibrary.bean.RecordBean;
import com.norribex.dblibrary.dao.RecordDao;

import common.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class RecordDaoImpl implements RecordDao {
    public final RoomDatabase database;

    /**
     * Binds bean fields to the seven placeholders in column order: id, recordId, beginTime,
     * endTime, duration, userId, deviceId.
     */
    public final EntityInsertionAdapter<RecordBean> insertionAdapter;

    /**
     * Shared DELETE statement; deleteRecords acquires it, binds both keys and releases it in a
     * finally block.
     */
    public final SharedSQLiteStatement deleteStatement;

    public RecordDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<RecordBean>(database) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE overwrites a row that clashes on a unique or primary key. nullif(?,
                // 0) turns an id of 0 into NULL, so SQLite can assign the key if id is an integer
                // primary key, while a nonzero id is stored as given.
                return "INSERT OR REPLACE INTO `record` (`id`,`recordId`,`beginTime`,`endTime`,`duration`,`userId`,`deviceId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final RecordBean entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getRecordId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getRecordId());
                }
                statement.bindLong(3, entity.getBeginTime());
                statement.bindLong(4, entity.getEndTime());
                statement.bindLong(5, entity.getDuration());
                // A null userId or deviceId is stored as SQL NULL, and such a row can never be
                // matched by the equality filters in the delete or query below.
                if (entity.getUserId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getUserId());
                }
                if (entity.getDeviceId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getDeviceId());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM record WHERE userId = ? AND deviceId = ?";
            }
        };
    }

    @Override
    public Object insertRecords(final List<RecordBean> records,
            final Continuation<? super Unit> continuation) {
        // Inserting a list runs the statement once per element inside this single transaction. An
        // empty list commits without changes, and a failure on any element rolls back the whole
        // batch.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(records);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteRecords(final String userId, final String deviceId,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Both keys are bound before beginTransaction. The outer finally releases the
                // statement even when the delete throws, so it can be reused.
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
    public Object getRecords(final String userId, final String deviceId,
            final Continuation<? super List<RecordBean>> continuation) {
        // DESC puts the record with the largest beginTime first; records with equal beginTime come
        // back in whatever order SQLite chooses.
        final String sql = "SELECT * FROM record WHERE userId = ? AND deviceId = ? ORDER BY beginTime DESC";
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
        // Cancelling the calling coroutine cancels this read through the signal. The false flag
        // runs it outside a transaction.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RecordBean>>() {
            @Override
            @NonNull
            public List<RecordBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, sqlQuery, false, null);
                try {
                    // Each column index is looked up by name once before the loop, and the lookup
                    // throws if the column is missing from the result.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
                    final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    // The list is sized from getCount. For example, with 3 matching rows,
                    // moveToNext visits rows 0, 1 and 2, then returns false, leaving 3 items. No
                    // match gives an empty list, never null.
                    final List<RecordBean> _result = new ArrayList<RecordBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RecordBean _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpRecordId;
                        if (_cursor.isNull(_cursorIndexOfRecordId)) {
                            _tmpRecordId = null;
                        } else {
                            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
                        }
                        final long _tmpBeginTime;
                        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
                        final long _tmpEndTime;
                        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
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
                        _item = new RecordBean(_tmpId, _tmpRecordId, _tmpBeginTime, _tmpEndTime, _tmpDuration, _tmpUserId, _tmpDeviceId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed first and the pooled query released second, on both
                    // success and failure; sqlQuery must not be used after this.
                    _cursor.close();
                    sqlQuery.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns no converters, because every column maps directly to an int, a long or a String.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
