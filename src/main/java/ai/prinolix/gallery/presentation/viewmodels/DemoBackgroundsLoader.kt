/*
 * Turns the JSON demo catalogue bundled in the app's assets into a list of DemoMedia and posts it
 * to the view model's demo media LiveData. Each catalogue image becomes one item whose remote and
 * thumbnail URLs are the demo host joined to the image's paths. Its status depends on whether the
 * asset file already sits in the local demo folder for the feature. An unreadable catalogue or an
 * empty image list leaves the LiveData untouched.
 */
package ai.prinolix.gallery.presentation.viewmodels

import ai.prinolix.gallery.presentation.gallery.repositories.DemoDataParams
import ai.prinolix.gallery.presentation.models.DemoMedia
import ai.prinolix.gallery.presentation.models.MediaStatus
import ai.prinolix.photoeditor.domain.models.DemoImages
import android.net.Uri
import java.io.File
import java.io.IOException
import java.util.UUID

suspend fun GalleryViewModel.loadDemoBackgrounds(demoFilePath: String) {
    val repository = demoImagesRepository
    val params = DemoDataParams(demoFilePath, this.useAlbumSelection)
    // The one setting for the demo host's address: the system property demo.url.
    val demoHost = System.getProperty("demo.url", "https://assets.example/demo-backgrounds/")
    // Any I/O failure while reading the bundled catalogue yields no demo items
    val content = try {
        repository.context.assets.open("demo/demo_new.vyro").bufferedReader(Charsets.UTF_8).use { it.readText() }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
    val result: List<DemoMedia> = if (content != null) {
        repository.json.decodeFromString(DemoImages.serializer(), content).images?.map { image ->
            var status = MediaStatus.DOWNLOADABLE
            val separator = File.separator
            // Relative folder per feature. For example, feature "sky" gives "demo/sky", which is
            // then placed under the app directory.
            val folder = "demo$separator${params.feature}"
            val folderPath = "${repository.appDirPath}$separator$folder"
            val localUri: String?
            // An item counts as downloaded when its file is already in the local demo folder
            if (File(folderPath).exists()) {
                val file = File("$folderPath$separator${image.asset}")
                if (file.exists()) {
                    status = MediaStatus.DOWNLOADED
                    localUri = Uri.fromFile(file).toString()
                } else {
                    localUri = null
                }
            } else {
                // Creates the feature folder so that later downloads have somewhere to go. The
                // item stays DOWNLOADABLE with no local URI.
                File(folderPath).mkdirs()
                localUri = null
            }
            // The id comes from the high 64 bits of a random UUID, so the same asset gets a
            // different id on each load.
            DemoMedia(
                UUID.randomUUID().mostSignificantBits,
                status,
                demoHost + image.asset,
                localUri,
                folder,
                image.asset,
                demoHost + image.thumbnail,
                false,
                params.selectionEnable
            )
        } ?: emptyList()
    } else {
        emptyList()
    }
    // An empty result is not posted, so any list already shown stays in place.
    if (result.isNotEmpty()) {
        mutableDemoMediaUi.postValue(result)
    }
}
