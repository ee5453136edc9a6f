package ai.prinolix.custom.data.repo.recent

import ai.prinolix.custom.data.database.entity.RecentEntity
import ai.prinolix.custom.data.database.room.RecentDao
import ai.prinolix.custom.data.models.RecentBO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the recent items stored for [sourceType] and [featureIdentifier], newest first.
 * @param sourceType type of Recent database
 * @param featureIdentifier featureIdentifier of the callee
 * */
class RecentQueryFlow(
    private val dao: RecentDao,
    private val sourceType: String,
    private val featureIdentifier: String
) {

    /**
     * The DAO is queried once per collection. The flow emits one list and completes, so later
     * inserts only show up on a new collect.
     */
    fun asFlow(): Flow<List<RecentBO>> = flow {
        val data: List<RecentEntity> = dao.getRecent(sourceType, featureIdentifier)
        val bo = data.map {
            // Copies fields one to one. The stored timeStamp is not carried into RecentBO.
            RecentBO(
                id = it.idx,
                sourceType = it.sourceType,
                featureIdentifier = it.featureIdentifier,
                thumb = it.thumb,
                image = it.image,
                isPremium = it.isPremium
            )
        }
        emit(bo)
    }


}
