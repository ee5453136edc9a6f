package vyro.networklibrary.utils

import ai.prinolix.background.models.BackgroundModel
import android.content.Context

/** Where the app keeps its saved backgrounds. */
object StorageUtils {

    /**
     * The app's storage root for saved backgrounds: its internal files folder when
     * [useInternalStorage] is set, otherwise the same folder that saved web images go to
     * (FolderUtils' person or object folder, by the current image).
     */
    @JvmStatic
    fun getStorageDirectory(context: Context?, useInternalStorage: Boolean): String {
        // A null context throws here, even when internal storage is asked for.
        val appContext = context!!
        if (useInternalStorage) return appContext.filesDir.absolutePath
        // With no current value, or one that is not a BackgroundModel, the image counts as not
        // segmented.
        val current = com.google.firebase.perf.logging.b.u()?.value as? BackgroundModel
        return FolderUtils.getFolderPath(appContext, current?.isSegmented ?: false)
    }
}
