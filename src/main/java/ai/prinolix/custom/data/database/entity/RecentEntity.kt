/*
 * Room row of recent_table. A row is identified by idx, source type and feature identifier
 * together, so the same idx may recur across sources or features.
 */
package ai.prinolix.custom.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "recent_table", primaryKeys = ["idx", "source_type", "feature_identifier"])
data class RecentEntity(
    val idx: String,
    @ColumnInfo("source_type") val sourceType: String,
    @ColumnInfo("feature_identifier") val featureIdentifier: String,
    val thumb: String,
    val image: String,
    @ColumnInfo("is_premium") val isPremium: Boolean,
    @ColumnInfo("time_stamp") val timeStamp: Long,
)
