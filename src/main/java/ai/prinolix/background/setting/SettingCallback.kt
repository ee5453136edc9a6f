/*
 * Each branch casts both arguments and the owner to the types it expects, so a mismatched owner or
 * argument fails with a ClassCastException. Kind 0 reacts to a help video download result, kind 1
 * records a gallery position, and kind 2 starts object removal on a background dispatcher. Any
 * other kind checks the owner against two paging arguments and may store it in them.
 */
package ai.prinolix.background.setting

import ai.prinolix.gallery.presentation.gallery.GalleryListAdapter
import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import ai.prinolix.photoeditor.remove.ui.objectRemovalTask
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.paging.LoadType
import androidx.paging.t4
import androidx.work.t
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.mklimek.frameviedoview.FrameVideoView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Two-argument callback shared by several owners; [kind] selects the owner type and the work done.
class SettingCallback(
    private val owner: Any?,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val isSuccessful = p1 as Boolean
                val path = p2 as String
                val owner = owner as HelpVideoViewHolder
                val binding = owner.binding as com.google.firebase.crashlytics.internal.persistence.b
                // A false result makes the progress indicator visible. A true result hides it and
                // plays the downloaded file at path.
                if (!isSuccessful) {
                    (binding.d_3 as CircularProgressIndicator).visibility = View.VISIBLE
                } else {
                    (binding.d_3 as CircularProgressIndicator).visibility = View.INVISIBLE
                    val videoPlayer = binding.g_3 as FrameVideoView
                    videoPlayer.setup(Uri.parse(path))
                    videoPlayer.setFrameVideoViewListener(t(1))
                }
            }
            1 -> {
                val positionStart = (p1 as Number).toInt()
                (p2 as Number).toInt()
                val owner = owner as GalleryListAdapter
                owner.currentPosition = positionStart
            }
            2 -> {
                val maskBitmap = p1 as Bitmap
                val baseBitmap = p2 as Bitmap
                val model = (owner as RemoverFragment).viewModel
                // The work runs on Dispatchers.IO in the view model's scope, so it outlives this
                // call and is cancelled with the view model.
                model.viewModelScope.launch(Dispatchers.IO) {
                    model.objectRemovalTask(baseBitmap, maskBitmap)
                }
            }
            else -> {
                val prependHint = p1 as androidx.paging.p0
                val appendHint = p2 as androidx.paging.p0
                val hint = owner as t4
                // The owner is checked and stored for each argument on its own, the prepend one
                // first, so either one, both or neither may change.
                if (com.google.firebase.messaging.threads.a.e0(hint, prependHint.a_4, LoadType.PREPEND)) {
                    prependHint.a_4 = hint
                    prependHint.b.a(hint)
                }
                if (com.google.firebase.messaging.threads.a.e0(hint, appendHint.a_4, LoadType.APPEND)) {
                    appendHint.a_4 = hint
                    appendHint.b.a(hint)
                }
            }
        }
    }
}
