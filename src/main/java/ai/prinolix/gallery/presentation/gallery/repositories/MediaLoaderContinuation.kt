/*
 * Reads image and video rows from the external MediaStore files table, newest modified first, and
 * groups them into folders for a flow collector. It emits a loading state, runs one query and
 * filters each row into MediaData using the repository settings. It then builds a recents folder
 * before sorting by bucket name and grouping, and emits the folder map last. With no rows, the map
 * is empty.
 */
package ai.prinolix.gallery.presentation.gallery.repositories

import ai.prinolix.gallery.data.models.FolderData
import ai.prinolix.gallery.data.models.MediaData
import ai.prinolix.gallery.data.models.MimeType
import ai.prinolix.gallery.utils.GalleryUtilsBase
import ai.prinolix.gallery.utils.MediaBucketsLoaded
import ai.prinolix.gallery.utils.MediaLoadingState

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore

import java.io.File

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<GalleryUtilsBase>.loadMediaBuckets(repository: MediaRepositoryHolder) {

    emit(MediaLoadingState(progress = null))

    val mediaRepository = repository.mediaRepository

    /** Context instance. **/
    val context = mediaRepository.context

    val mediaList = mutableListOf<MediaData>()

    val collection: Uri = MediaStore.Files.getContentUri("external")

    val selectionArgsIn = arrayOf("${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}", "${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}")

    val projections = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATE_MODIFIED,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.WIDTH,
        MediaStore.Files.FileColumns.HEIGHT,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Video.Media.DURATION
    )

    val selectionIn = "(${MediaStore.Files.FileColumns.MEDIA_TYPE}=? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE}=?) AND ${MediaStore.Files.FileColumns.SIZE} > 0"

    /** Cursor object for accessing contents in database. **/
    val cursor = context.contentResolver.query(collection, projections, selectionIn, selectionArgsIn, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")

    /** Iterating over contents in cursor and adding it to list. **/
    if (cursor != null && cursor.moveToFirst()) {

        /* Getting column indices. */
        val idIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
        // These use getColumnIndex, which gives -1 instead of throwing when a column is absent,
        // unlike the _ID lookup.
        val pathIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
        val bucketNameIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
        val filenameIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
        val dateModifiedIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
        val mimeTypeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
        val sizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
        val durationIndex = cursor.getColumnIndex(MediaStore.Video.Media.DURATION)
        val widthIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.WIDTH)
        val heightIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.HEIGHT)

        // A do-while fits because moveToFirst already sits on the first row. Each continue below
        // jumps to moveToNext, so a skipped row still advances the cursor.
        do {
            val id = cursor.getLong(idIndex)
            // A null path, bucket, file name, MIME type or size drops the row. Date, duration,
            // width and height fall back to 0 instead.
            val path = if (cursor.isNull(pathIndex)) continue else cursor.getString(pathIndex) ?: continue
            val bucketName = if (cursor.isNull(bucketNameIndex)) continue else cursor.getString(bucketNameIndex) ?: continue
            val filename = if (cursor.isNull(filenameIndex)) continue else cursor.getString(filenameIndex) ?: continue
            val dateModified = if (cursor.isNull(dateModifiedIndex)) 0L else cursor.getLong(dateModifiedIndex)
            val mimeType = if (cursor.isNull(mimeTypeIndex)) continue else cursor.getString(mimeTypeIndex) ?: continue
            val size = if (cursor.isNull(sizeIndex)) continue else cursor.getLong(sizeIndex)
            val duration = if (cursor.isNull(durationIndex)) 0L else cursor.getLong(durationIndex)
            val width = if (cursor.isNull(widthIndex)) 0 else cursor.getInt(widthIndex)
            val height = if (cursor.isNull(heightIndex)) 0 else cursor.getInt(heightIndex)
            // Appends the row id to the external files URI, so id 42 gives that URI ending in /42.
            val contentUri: Uri = ContentUris.appendId(MediaStore.Files.getContentUri("external").buildUpon(), id).build()

            if (path.isEmpty() || mimeType.isEmpty()) continue

            // Validating mime type.
            if (MimeType.IMAGE == mediaRepository.settings.mimeType && !mimeType.startsWith("image/", true)) continue
            // Only the IMAGE and VIDEO settings narrow rows by prefix, ignoring case. Any other
            // value lets both kinds through.
            if (MimeType.VIDEO == mediaRepository.settings.mimeType && !mimeType.startsWith("video/", true)) continue

            // Validating image size and video duration.
            if (mimeType.startsWith("image/", true)) {
                // A null limit means no cap. With imageMaxSize 5000000, a 6000000-byte image is
                // dropped.
                if (mediaRepository.settings.imageMaxSize != null && size > mediaRepository.settings.imageMaxSize!!) continue
            }

            if (mimeType.startsWith("video/", true)) {
                // The limits are in seconds and DURATION is in milliseconds. With videoMinSecond
                // 3, a 2500 ms clip is dropped, and a video with no duration counts as 0 ms.
                if (mediaRepository.settings.videoMinSecond != null && duration < mediaRepository.settings.videoMinSecond!! * 1000) continue
                if (mediaRepository.settings.videoMaxSecond != null && duration > mediaRepository.settings.videoMaxSecond!! * 1000) continue
            }

            mediaList.add(MediaData(contentUri, path, filename, bucketName, size, dateModified, duration, width, height, false, true))
        } while (cursor.moveToNext())
    }

    // A null cursor skips the loop, so the list, and therefore the emitted map, stays empty.
    cursor?.close()

    // mutableMapOf keeps insertion order: the recents entry comes first, then buckets in sorted
    // order. A bucket with the same name as the recents album adds its media to that folder.
    val folderDataMap: MutableMap<String, FolderData> = mutableMapOf()

    if (mediaList.isNotEmpty()) {

        // The recents album holds the newest media, taken before sorting by bucket.
        val recentAlbumModel = FolderData(repository.mediaRepository.settings.recentsAlbumName, "", mediaList.first().path)
        folderDataMap[repository.mediaRepository.settings.recentsAlbumName] = recentAlbumModel

        // take stops at the list size, so a count of 50 over 30 items keeps all 30.
        folderDataMap[repository.mediaRepository.settings.recentsAlbumName]?.mediaList?.addAll(mediaList.take(repository.mediaRepository.settings.recentsAlbumMediaCount))

        // sortWith is stable, so each bucket keeps its newest-first order.
        mediaList.sortWith(SortComparator(String.CASE_INSENSITIVE_ORDER))

        // The first item met in each bucket, which is its newest, sets the folder thumbnail and
        // parent directory. The path is empty when there is no parent.
        mediaList.forEach { media ->
            if (folderDataMap[media.bucketName] == null) {
                /** Getting parent path. **/
                val path: String = File(media.path).parentFile?.absolutePath ?: ""

                folderDataMap[media.bucketName] = FolderData(media.bucketName, path, media.path)
            }
            folderDataMap[media.bucketName]?.mediaList?.add(media)
        }
    }

    emit(MediaBucketsLoaded(folderDataMap))

}
