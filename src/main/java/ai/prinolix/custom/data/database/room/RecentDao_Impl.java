package ai.prinolix.custom.data.database.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ai.prinolix.custom.data.database.entity.RecentEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RecentDao_Impl implements RecentDao {

    public final EntityInsertionAdapter insertAdapter;
    public final StatementAdapter insertStatement;
    public final RoomDatabase database;

    /**
     * Both stored adapters wrap this same database, which the insert callable wraps in a
     * transaction.
     */
    public RecentDao_Impl(RoomDatabase database) {
        super();
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(this, database, 0);
        this.insertStatement = new StatementAdapter(database);
        new StatementAdapter(this, database, 1);

    }

    @Override
    public Object getRecent(String sourceType, String featureIdentifier,
            Continuation<? super List<RecentEntity>> $completion) {
        final String _sql = "SELECT * FROM recent_table WHERE source_type = ? AND feature_identifier = ? ORDER BY time_stamp DESC";
        // The 2 is the number of bind arguments. acquire takes a query from Room's shared pool,
        // which the release() in the finally block gives back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindString(1, sourceType);
        _statement.bindString(2, featureIdentifier);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The same mapping as RecentQueryCallable kind 0, whose other kinds need SDK classes this
        // build lacks.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RecentEntity>>() {
            @Override
            public List<RecentEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Throws IllegalArgumentException when a column is missing, instead of reading
                    // index -1.
                    final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
                    final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type");
                    final int _cursorIndexOfFeatureIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_identifier");
                    final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium");
                    final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
                    // Sized to the row count, so the list never regrows while it fills.
                    final List<RecentEntity> _result = new ArrayList<RecentEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Argument order must match the RecentEntity constructor.
                        _result.add(new RecentEntity(_cursor.getString(_cursorIndexOfIdx),
                                _cursor.getString(_cursorIndexOfSourceType),
                                _cursor.getString(_cursorIndexOfFeatureIdentifier),
                                _cursor.getString(_cursorIndexOfThumb), _cursor.getString(_cursorIndexOfImage),
                                _cursor.getInt(_cursorIndexOfIsPremium) != 0, _cursor.getLong(_cursorIndexOfTimeStamp)));
                    }
                    return _result;
                } finally {
                    // Both run even when mapping throws, so neither the cursor nor the pooled
                    // query is left open.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object isRecentExists(String id, String sourceType, String featureIdentifier,
            Continuation<? super Boolean> $completion) {
        final String _sql = "SELECT EXISTS(SELECT * FROM recent_table WHERE idx = ? AND source_type = ? AND feature_identifier = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        _statement.bindString(1, id);
        _statement.bindString(2, sourceType);
        _statement.bindString(3, featureIdentifier);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // EXISTS always returns one row, so column 0 holds its 0 or 1. An empty cursor
                    // still counts as false.
                    return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object addRecent(RecentEntity entity, Continuation<? super Unit> $completion) {
        // true wraps the write in a transaction. Kind 0 here and 1 in updateRecent is the only
        // difference between the two calls.
        return CoroutinesRoom.execute(database, true, new RecentInsertCallable(this, entity, 0), $completion);
    }

    @Override
    public Object updateRecent(RecentEntity entity, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new RecentInsertCallable(this, entity, 1), $completion);
    }
}
