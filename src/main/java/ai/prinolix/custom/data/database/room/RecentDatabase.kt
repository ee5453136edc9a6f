/*
 * Room database at schema version 4 holding recent_table, reached through one lazily built
 * process-wide instance that hands out RecentDao.
 */
package ai.prinolix.custom.data.database.room

import ai.prinolix.custom.data.database.entity.RecentEntity
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [RecentEntity::class], version = 4)
abstract class RecentDatabase : RoomDatabase() {

    abstract fun recentDao(): RecentDao

    companion object {
        @Volatile
        var INSTANCE: RecentDatabase? = null

        /**
         * The one database of the process, built on first use from the application context.
         */
        fun getDatabase(context: Context): RecentDatabase =
            INSTANCE ?: synchronized(this) {
                // Checked again inside the lock because another thread may have built the instance
                // while this one waited; the volatile field makes that write visible.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    RecentDatabase::class.java,
                    "recent_database"
                ).build().also { INSTANCE = it }
            }
    }
}
