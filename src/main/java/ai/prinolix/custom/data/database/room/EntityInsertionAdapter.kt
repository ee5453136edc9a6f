package ai.prinolix.custom.data.database.room

import ai.prinolix.custom.data.database.entity.RecentEntity
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Inserts recent_table rows for [RecentDao_Impl]; kind 0 is the recent entity, the only kind in
 * use.
 */
class EntityInsertionAdapter(
    dao: RecentDao_Impl,
    database: RoomDatabase,
    kind: Int
) : androidx.room.EntityInsertionAdapter<RecentEntity>(database) {

    /**
     * OR ABORT makes the insert fail on a constraint conflict instead of replacing the existing
     * row.
     */
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `recent_table` (`idx`,`source_type`,`feature_identifier`,`thumb`,`image`,`is_premium`,`time_stamp`) VALUES (?,?,?,?,?,?,?)"

    /**
     * Bind indexes are 1-based and follow the column order of the INSERT text above.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: RecentEntity) {
        statement.bindString(1, entity.idx)
        statement.bindString(2, entity.sourceType)
        statement.bindString(3, entity.featureIdentifier)
        statement.bindString(4, entity.thumb)
        statement.bindString(5, entity.image)
        // Stored as 1 or 0. The read side turns any nonzero value back into true.
        statement.bindLong(6, if (entity.isPremium) 1L else 0L)
        statement.bindLong(7, entity.timeStamp)
    }
}
