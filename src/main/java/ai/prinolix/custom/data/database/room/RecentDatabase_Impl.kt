/*
 * Concrete RecentDatabase that builds the SQLite open helper, creates or validates recent_table,
 * and lazily supplies RecentDao_Impl. The open helper calls createAllTables for a new file, or
 * onValidateSchema to compare the stored table with RecentEntity's columns. onOpen keeps the
 * opened database and starts the invalidation tracker, which watches recent_table alone.
 * clearAllTables empties the table off the main thread and then compacts the file.
 */
package ai.prinolix.custom.data.database.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

internal class RecentDatabase_Impl : RecentDatabase() {

    /**
     * Handed to the open helper delegate; matches the version = 4 declared on RecentDatabase.
     */
    private val DATABASE_VERSION = 4

    @Volatile
    private var _recentDao: RecentDao? = null
    /**
     * The fast path skips locking once the DAO exists; the second null check under the lock keeps
     * two threads from each creating a RecentDao_Impl.
     */
    override fun recentDao(): RecentDao {
        if (_recentDao != null) {
            return _recentDao!!
        }
        return synchronized(this) {
            if (_recentDao == null) {
                _recentDao = RecentDao_Impl(this)
            }
            _recentDao!!
        }
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback =
            RoomOpenHelper(
                config,
                object : RoomOpenHelper.Delegate(DATABASE_VERSION) {
                    override fun createAllTables(db: SupportSQLiteDatabase) {
                        // Columns mirror RecentEntity: Boolean and Long are stored as INTEGER, and
                        // the composite primary key follows the entity's primaryKeys order.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_table` (`idx` TEXT NOT NULL, `source_type` TEXT NOT NULL, `feature_identifier` TEXT NOT NULL, `thumb` TEXT NOT NULL, `image` TEXT NOT NULL, `is_premium` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, PRIMARY KEY(`idx`, `source_type`, `feature_identifier`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0422565147bf4baaceffd872ba979dca')")
                    }

                    // After dropping the table, each registered callback, if any, is told of the
                    // destructive migration.
                    override fun dropAllTables(db: SupportSQLiteDatabase) {
                        db.execSQL("DROP TABLE IF EXISTS `recent_table`")
                        val callbacks = mCallbacks
                        if (callbacks != null) {
                            for (i in callbacks.indices) {
                                val callback = callbacks[i]
                                callback.onDestructiveMigration(db)
                            }
                        }
                    }

                    override fun onCreate(db: SupportSQLiteDatabase) {
                        val callbacks = mCallbacks
                        if (callbacks != null) {
                            for (i in callbacks.indices) {
                                val callback = callbacks[i]
                                callback.onCreate(db)
                            }
                        }
                    }

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        // The database is stored before tracker setup and callbacks run, so code
                        // reached from them can use it.
                        mDatabase = db
                        internalInitInvalidationTracker(db)
                        val callbacks = mCallbacks
                        if (callbacks != null) {
                            for (i in callbacks.indices) {
                                val callback = callbacks[i]
                                callback.onOpen(db)
                            }
                        }
                    }

                    override fun onPreMigrate(db: SupportSQLiteDatabase) {
                        // Removes leftover FTS sync triggers before migrating.
                        dropFtsSyncTriggers(db)
                    }

                    override fun onPostMigrate(db: SupportSQLiteDatabase) {}

                    // Builds the expected table description from RecentEntity and compares it with
                    // what TableInfo.read finds in the file; a difference in column name, type,
                    // non-null flag, primary key position, foreign keys or indices fails
                    // validation with an Expected/Found message.
                    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                        val _columnsRecentTable = HashMap<String, TableInfo.Column>(7)
                        // The last argument is the 1-based primary key position, 0 for columns
                        // outside the key: idx 1, source_type 2, feature_identifier 3.
                        _columnsRecentTable.put("idx", TableInfo.Column("idx", "TEXT", true, 1))
                        _columnsRecentTable.put(
                            "source_type",
                            TableInfo.Column("source_type", "TEXT", true, 2)
                        )
                        _columnsRecentTable.put(
                            "feature_identifier",
                            TableInfo.Column("feature_identifier", "TEXT", true, 3)
                        )
                        _columnsRecentTable.put("thumb", TableInfo.Column("thumb", "TEXT", true, 0))
                        _columnsRecentTable.put(
                            "image",
                            TableInfo.Column("image", "TEXT", true, 0)
                        )
                        _columnsRecentTable.put(
                            "is_premium",
                            TableInfo.Column("is_premium", "INTEGER", true, 0)
                        )
                        _columnsRecentTable.put(
                            "time_stamp",
                            TableInfo.Column("time_stamp", "INTEGER", true, 0)
                        )
                        // The entity declares no foreign keys or indices.
                        val _foreignKeysRecentTable = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesRecentTable = HashSet<TableInfo.Index>(0)
                        val _infoRecentTable =
                            TableInfo(
                                "recent_table",
                                _columnsRecentTable,
                                _foreignKeysRecentTable,
                                _indicesRecentTable
                            )
                        val _existingRecentTable =
                            TableInfo.read(db, "recent_table")
                        if (!_infoRecentTable.equals(_existingRecentTable)
                        ) {
                            return RoomOpenHelper.ValidationResult(
                                false, """
     recent_table(ai.prinolix.custom.data.database.entity.RecentEntity).
      Expected:
     """.trimIndent() + _infoRecentTable + """
      Found:
     """.trimIndent() + _existingRecentTable
                            )
                        }
                        return RoomOpenHelper.ValidationResult(true, null)
                    }
                },
                "0422565147bf4baaceffd872ba979dca",
                "219e21effb419802e169b65861d8e730"
            )
        // The file name comes from the configuration, "recent_database" as set in
        // RecentDatabase.getDatabase, and the RoomOpenHelper above is installed as the callback
        // that creates, migrates and validates it.
        val _sqliteConfig =
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build()
        val _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        // Only recent_table is observed; with no shadow tables or views, both maps stay empty.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "recent_table")
    }

    override fun clearAllTables() {
        // Throws on the main thread, since the delete and VACUUM below block on disk.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // endTransaction in the finally block commits only if setTransactionSuccessful was
            // reached, and rolls back otherwise.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `recent_table`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Checkpointing the write-ahead log first moves the deletions into the main file, so
            // the VACUUM that follows can reclaim the space.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // RecentDao needs no type converters, so it maps to an empty list.
        _typeConvertersMap.put(RecentDao::class.java, emptyList<Class<*>>())
        return _typeConvertersMap
    }

    /**
     * No auto-migrations or specs exist, so this and getAutoMigrations return empty collections.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet<Class<out AutoMigrationSpec>>()
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = ArrayList<Migration>()
        return _autoMigrations
    }
}
