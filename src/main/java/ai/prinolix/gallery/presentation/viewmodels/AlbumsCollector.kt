/*
 * Passes each collected value on in one of five ways, chosen by caseIndex when the collector is
 * built; owner and extra are cast differently in each case. Case 0 maps a GalleryUtilsBase with
 * AlbumSelectionMapper(extra) and stores it in the view model's mutableAlbums. Cases 1 to 3
 * forward values to the collector in owner: a preference read at y.a, wrapped by p; the value
 * itself after running the extra action; or the value paired with a running index. Any other case
 * hands an Int to emitOnce.
 */
package ai.prinolix.gallery.presentation.viewmodels

import ai.prinolix.gallery.utils.GalleryUtilsBase
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import com.google.firebase.sessions.p
import com.google.firebase.sessions.y
import kotlin.collections.IndexedValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

internal class AlbumsCollector(private val caseIndex: Int, private val owner: Any, private val extra: Any?) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val viewModel = owner as GalleryViewModel
                val albums = (value as GalleryUtilsBase).map(AlbumSelectionMapper(extra as String?))
                Log.d("GalleryViewModel", "Albums: $albums")
                viewModel.mutableAlbums.value = albums
            }
            1 -> {
                val sessionId = (value as Preferences)[y.a] as String?
                (owner as FlowCollector<Any?>).emit(p(sessionId))
            }
            2 -> {
                (extra as suspend (Any?) -> Unit).invoke(value)
                (owner as FlowCollector<Any?>).emit(value)
            }
            3 -> {
                val index = (extra as Ref.IntRef).element
                (extra as Ref.IntRef).element = index + 1 // incrementing counter
                val invoke = index // getting current value of counter
                // The index is read before the increment, so it goes negative only once the
                // counter has wrapped; after Int.MAX_VALUE is emitted, the next index is
                // Int.MIN_VALUE and this throws.
                if (invoke < 0) throw ArithmeticException("Index overflow has happened")
                (owner as FlowCollector<Any?>).emit(IndexedValue(invoke, value)) // emitting counter value with collected value
            }
            else -> {
                this.emitOnce(i = value as Int)
            }
        }
    }

    /**
     * Emits SharingCommand.START to extra the first time i is positive, and sets the owner flag so
     * later positive values do nothing; a zero or negative i is ignored.
     */
    suspend fun emitOnce(i: Int) {
        if (i <= 0) return

        if ((this.owner as Ref.BooleanRef).element)
            return

        (this.owner as Ref.BooleanRef).element = true
        (this.extra as FlowCollector<Any?>).emit(SharingCommand.START)
    }
}
