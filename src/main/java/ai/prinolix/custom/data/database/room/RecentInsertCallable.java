/*
 * Runs one write of a RecentEntity on the Room database held by RecentDao_Impl inside a
 * transaction, as a Callable that returns Unit.INSTANCE. The constructor fixes the kind, call()
 * hands off to execute(), and execute() picks the write path: kind 0 goes through
 * insertAdapter.insert, and any other kind binds the entity to a statement taken from
 * insertStatement and runs executeUpdateDelete().
 */
package ai.prinolix.custom.data.database.room;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import ai.prinolix.custom.data.database.entity.RecentEntity;
import kotlin.Unit;

public final class RecentInsertCallable implements Callable {

    public final RecentDao_Impl database;
    public final RecentEntity entity;
    /**
     * Chooses the write path in execute(), where 0 selects the adapter insert and every other
     * value, negative ones included, selects the statement path.
     */
    public final int kind;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both branches return execute(), which makes the real choice with its own switch on kind.
        switch (this.kind) {
            case 0:
                return execute();
            default:
                return execute();
        }
    }

    public RecentInsertCallable(RecentDao_Impl database, RecentEntity entity, int kind) {
        this.kind = kind;
        this.database = database;
        this.entity = entity;
    }

    /**
     * The result is returned only after setTransactionSuccessful(), so a write that throws leaves
     * the transaction uncommitted when endTransaction() runs.
     */
    public final Unit execute() {
        switch (this.kind) {
            case 0:
                RoomDatabase db = this.database.database;
                db.beginTransaction();
                try {
                    this.database.insertAdapter.insert(this.entity);
                    // setTransactionSuccessful() is reached only when the insert returned without
                    // throwing.
                    this.database.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction() sits in finally, so it follows beginTransaction() whether the
                    // insert succeeded or threw.
                    this.database.database.endTransaction();
                }
            default:
                RoomDatabase db2 = this.database.database;
                db2.beginTransaction();
                try {
                    StatementAdapter statementAdapter = this.database.insertStatement;
                    RecentEntity recentEntity = this.entity;
                    SupportSQLiteStatement statement = statementAdapter.acquire();
                    try {
                        statementAdapter.bind(statement, recentEntity);
                        // The affected row count returned by executeUpdateDelete() is discarded.
                        statement.executeUpdateDelete();
                    } finally {
                        // The statement goes back to the adapter even when bind or executeUpdateDelete()
                        // throws, and this happens before endTransaction() runs.
                        statementAdapter.release(statement);
                    }
                    this.database.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.database.database.endTransaction();
                }
        }
    }
}
