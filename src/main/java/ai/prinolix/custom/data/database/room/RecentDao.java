package ai.prinolix.custom.data.database.room;

import androidx.room.w;

public final class RecentDao {

    public final EntityInsertionAdapter insertAdapter;
    public final StatementAdapter insertStatement;
    public final w database;

    /**
     * Both stored adapters wrap this same database, which the insert callable wraps with c() and
     * j().
     */
    public RecentDao(w database) {
        super();
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(this, database, 0);
        this.insertStatement = new StatementAdapter(database);
        new StatementAdapter(this, database, 1);

    }
}
