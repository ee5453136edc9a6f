/*
 * Derives display LiveData from one album list resource: the selected album, that album's media
 * list, and a message text.
 */
package ai.prinolix.custom.ui.usergallery

import ai.prinolix.gallery.data.models.FolderData as Album
import ai.prinolix.gallery.presentation.models.AlbumGroupModel as AlbumUIModel
import ai.prinolix.custom.data.network.models.Resource
import ai.prinolix.custom.data.network.models.getDataOrNull
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.google.firebase.perf.logging.b

class UserGalleryViewModel(
    albumRepository: b
) : ViewModel() {

    private val albums = MutableLiveData<Resource<List<AlbumUIModel>>>()

    val selectedAlbum: LiveData<Album?> = albums.map {
        // Picks the first album flagged isSelected; missing data or no selected album gives null.
        it!!.getDataOrNull()?.firstOrNull { album -> album.isSelected }?.album
    }

    val albumMedia = selectedAlbum
        .map { it?.mediaList ?: listOf() }

    val messages = albums.map {
        // An Invalid resource shows its own message, a Valid but empty list shows the no-media
        // text, and any other state clears the message.
        when (it) {
            is Resource.Invalid -> it.message
            is Resource.Valid -> if (it.data.isEmpty()) "No media files found" else null
            else -> null
        }
    }

    val liveData = MutableLiveData<Any>()

}
