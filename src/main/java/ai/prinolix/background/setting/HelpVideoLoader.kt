/*
 * Decides for one help entry whether its video must be downloaded or can play from storage. The
 * file is keyed by the entry's title with an .mp4 suffix in the HelpUsVideos folder. When the file
 * is missing, the URL is a context-derived prefix followed by the entry's path, and
 * SettingCallback kind 0 plays the clip after the download. Otherwise the stored file goes
 * straight to the holder's video view.
 */
package ai.prinolix.background.setting

import ai.prinolix.background.utilities.download.DownloadManager
import android.content.Context
import android.net.Uri
import androidx.work.t
import com.mklimek.frameviedoview.FrameVideoView
import java.io.File
import vyro.networklibrary.models.AdapterModel

class HelpVideoLoader(
    private val downloadManager: DownloadManager,
    private val model: AdapterModel,
    private val context: Context,
    private val holder: HelpVideoViewHolder
) {

    // Plays the cached help video, or downloads it first when no cached copy exists.
    suspend fun load() {
        val fileName = model.videoModel!!.title
        val isVideoExist = File(downloadManager.getFilePath(fileName, ".mp4", "HelpUsVideos")).exists()
        if (!isVideoExist) {
            val url = org.chromium.support_lib_boundary.util.b.G(context) + model.videoModel!!.path
            downloadManager.download(
                url,
                model.videoModel!!.title,
                ".mp4",
                "HelpUsVideos",
                SettingCallback(holder, 0)
            )
        } else {
            val videoPlayer =
                (holder.binding as com.google.firebase.crashlytics.internal.persistence.b).g_3 as FrameVideoView
            videoPlayer.setup(Uri.parse(downloadManager.getFilePath(model.videoModel!!.title, ".mp4", "HelpUsVideos")))
            videoPlayer.setFrameVideoViewListener(t(1))
        }
    }
}
