package ai.prinolix.background.Repositories.filterimage

import ai.prinolix.adapter.ActivityCallbackAdapter
import com.google.android.material.shape.e
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import vyro.networklibrary.data.remote.datasource.ImageFetchFlow
import vyro.networklibrary.data.remote.datasource.filteredimage.FetchFilteredImageCall
import vyro.networklibrary.data.remote.datasource.filteredimage.FilteredImageRepository
import vyro.networklibrary.data.remote.models.ResultState
import java.io.File
import java.util.zip.ZipInputStream

/**
 * The background strip's filtered-image source: each fetch emits Loading, then the zip of the
 * filtered image or the reason it failed.
 */
class FilterImageRepository(
    val remote: FilteredImageRepository,
    val helper: e
) {
    fun fetchFilteredImage(imageUrl: String): Flow<ResultState> =
        ImageFetchFlow(remote) { FetchFilteredImageCall(remote, imageUrl).invoke() }

    /**
     * Writes a downloaded zip to [path]/[folder]/[file], then unpacks its entries into
     * [path]/[file], where the strip looks for the category's images; [onDone] gets false once
     * the work has ended (the progress goes away), whether it succeeded or not.
     */
    suspend fun saveFile(path: String, folder: String, file: String, body: ResponseBody, onDone: ActivityCallbackAdapter) {
        // The write and the unpacking both run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            try {
                // path and folder are joined with no separator, e.g. "/bg/" + "cats" gives
                // "/bg/cats". Trimming makes file relative to that folder.
                val zip = File(path + folder, file.trimStart(File.separatorChar))
                zip.parentFile?.mkdirs()
                body.byteStream().use { input -> zip.outputStream().use { input.copyTo(it) } }
                val target = File(path, file.trimStart(File.separatorChar))
                ZipInputStream(zip.inputStream()).use { entries ->
                    var entry = entries.nextEntry
                    // Entries are read in order, and copyTo reads only the current entry.
                    while (entry != null) {
                        val out = File(target, entry.name)
                        // Entries that would land outside the target folder are skipped.
                        if (out.canonicalPath.startsWith(target.canonicalPath + File.separator)) {
                            if (entry.isDirectory) out.mkdirs() else {
                                out.parentFile?.mkdirs()
                                out.outputStream().use { entries.copyTo(it) }
                            }
                        }
                        entry = entries.nextEntry
                    }
                }
                // The zip is removed only after a full unpack. If an exception is thrown, it stays
                // on disk.
                zip.delete()
            } catch (e: Exception) {
                // Failures are only logged, and onDone still runs.
                e.printStackTrace()
            }
        }
        // Runs after withContext returns, on the caller's dispatcher, whether the work succeeded
        // or failed.
        onDone.invoke(false)
    }
}
