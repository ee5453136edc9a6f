/*
 * Writes recent items to the database as entities stamped with the current time, and reads them
 * back as a flow for one source type and feature.
 */
package ai.prinolix.custom.data.repo.recent

import ai.prinolix.custom.data.database.entity.RecentEntity
import ai.prinolix.custom.data.database.room.RecentDao
import ai.prinolix.custom.data.models.RecentBO
import kotlinx.coroutines.flow.Flow

/**
 * Stores recent items through [RecentDao].
 * */
class RecentRepository(private val recentDao: RecentDao){

    suspend fun addRecent(recent: RecentBO) {
        val entity = RecentEntity(
            idx = recent.id,
            sourceType = recent.sourceType,
            featureIdentifier = recent.featureIdentifier,
            thumb = recent.thumb,
            image = recent.image,
            isPremium = recent.isPremium,
            timeStamp = System.currentTimeMillis()
        )
        // An item is matched by id, source type and feature together. A match is updated with the
        // new entity, whose time stamp is the current time; otherwise a new row is added.
        if (recentDao.isRecentExists(recent.id, recent.sourceType, recent.featureIdentifier)) {
            recentDao.updateRecent(entity)
        } else {
            recentDao.addRecent(entity)
        }
    }

    /**
     * The recents of [sourceType] and [featureIdentifier], newest first.
     */
    fun getRecents(sourceType: String, featureIdentifier: String): Flow<List<RecentBO>> =
        RecentQueryFlow(recentDao, sourceType, featureIdentifier).asFlow()

}
