package ai.prinolix.custom.data.database.room;

import androidx.room.w;
import androidx.sqlite.db.i;

import java.util.concurrent.Callable;

import ai.prinolix.custom.data.database.entity.RecentEntity;
import kotlin.Unit;

/**
 * Performs a single insert of entity through the dao on the calling thread. Kind 0 uses the
 * insertion adapter, and any other kind binds and runs the prepared insert statement.
 */
public final class RecentInsertCallable implements Callable {

    public final RecentDao database;
    public final RecentEntity entity;
    public final int kind;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return execute();
            default:
                return execute();
        }
    }

    public RecentInsertCallable(RecentDao database, RecentEntity entity, int kind) {
        this.kind = kind;
        this.database = database;
        this.entity = entity;
    }

    public final Unit execute() {
        switch (this.kind) {
            case 0:
                w db = this.database.database;
                db.c();
                try {
                    this.database.insertAdapter.insert(this.entity);
                    // n() is reached only when the insert returned without throwing.
                    this.database.database.n();
                    return Unit.a;
                } finally {
                    // j() sits in finally, so it follows c() whether the insert succeeded or
                    // threw.
                    this.database.database.j();
                }
            default:
                w db2 = this.database.database;
                db2.c();
                try {
                    StatementAdapter statementAdapter = this.database.insertStatement;
                    RecentEntity recentEntity = this.entity;
                    i statement = statementAdapter.acquire();
                    try {
                        statementAdapter.bind(statement, recentEntity);
                        statement.C();
                    } finally {
                        // The statement goes back to the adapter even when bind or C() throws, and
                        // this happens before j() runs.
                        statementAdapter.release(statement);
                    }
                    this.database.database.n();
                    return Unit.a;
                } finally {
                    this.database.database.j();
                }
        }
    }
}
