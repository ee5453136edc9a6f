package ai.prinolix.custom.data.repo.photo

import ai.prinolix.custom.data.models.PhotoBO
import ai.prinolix.custom.data.network.models.Hit

import androidx.paging.PagingData
import androidx.paging.map

import kotlin.random.Random

/**
 * [map] maps the PagingData of [Hit] to [PhotoBO].
 * When [source] is false, each photo gets a favourite flag picked at random from [likes].
 * */
class PagingHitMapper(
    private val source: Boolean,
    private val likes: List<Boolean>
) {

    fun map(data: PagingData<Hit>): PagingData<PhotoBO> = data.map {
        if (source) {
            it.toPhotoBO(favourite = false)
        } else {
            // likes must not be empty, since Random.nextInt(0, 0) throws IllegalArgumentException.
            // A photo can get a different flag each time it is mapped.
            it.toPhotoBO(favourite = likes[Random.nextInt(0, likes.size)])
        }
    }

}
