package ai.prinolix.custom.data.database.room

import ai.prinolix.custom.data.database.entity.RecentEntity
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * Recent picks per source and feature; RecentDao_Impl carries the implementation.
 */
@Dao
interface RecentDao {

    /**
     * Newest first, since time_stamp sorts descending. No match gives an empty list.
     */
    @Query("SELECT * FROM recent_table WHERE source_type = :sourceType AND feature_identifier = :featureIdentifier ORDER BY time_stamp DESC")
    suspend fun getRecent(sourceType: String, featureIdentifier: String): List<RecentEntity>

    /**
     * EXISTS yields 0 or 1. All three keys must match for true.
     */
    @Query("SELECT EXISTS(SELECT * FROM recent_table WHERE idx = :id AND source_type = :sourceType AND feature_identifier = :featureIdentifier)")
    suspend fun isRecentExists(id: String, sourceType: String, featureIdentifier: String): Boolean

    @Insert
    suspend fun addRecent(entity: RecentEntity)

    /**
     * Room matches the stored row by the entity's primary key.
     */
    @Update
    suspend fun updateRecent(entity: RecentEntity)
}
