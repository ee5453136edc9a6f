package ai.prinolix.custom.data.repo.photo

import ai.prinolix.custom.data.models.PhotoBO
import ai.prinolix.custom.data.network.models.unsplash.UnsplashPhoto

import androidx.paging.PagingData
import androidx.paging.map

import kotlin.random.Random

/**
 * [map] maps the PagingData of [UnsplashPhoto] to [PhotoBO].
 * When [source] is false, each photo gets a favourite flag picked at random from [likes].
 * */
class PagingUnsplashMapper(
    private val source: Boolean,
    private val likes: List<Boolean>
) {

    fun map(data: PagingData<UnsplashPhoto>) = data.map {
        if (source) {
            it.toPhotoBO(favourite = false)
        } else {
            // An empty likes list makes Random.nextInt(0, 0) throw IllegalArgumentException. Flags
            // are chosen again on every mapping, so they can change between mappings.
            it.toPhotoBO(favourite = likes[Random.nextInt(0, likes.size)])
        }
    }

}
