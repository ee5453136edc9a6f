/*
 * Gathers the app's image and file helpers: device-memory-based target sizes, MediaStore content
 * values, saving a bitmap to the shared Pictures album, exporting a one-page PDF, and writing a
 * private stroke PNG. saveBitmap chooses a storage path by API level and then hands the stream to
 * compressToStream, which picks the encoding and closes the stream. savePdf draws the model's
 * source bitmap onto a PDF page and writes it through a content resolver. The object holds no
 * mutable state, so its methods can be called in any order.
 */
package ai.prinolix.background.utilities

import ai.prinolix.background.R
import ai.prinolix.background.models.BackgroundModel
import android.app.ActivityManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.graphics.scale
import com.AppContextual
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mirator.photoeditorone.editor.ui.utils.FileType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.math.roundToInt

object ImageSaver {

    /**
     * Builds the base MediaStore row shared by both save paths in saveBitmap, which then override
     * MIME_TYPE with the actual file type.
     */
    fun createImageContentValues(): ContentValues {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, so the same clock
            // reading is divided by 1000 only for the first.
            values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        }
        return values
    }

    /**
     * Ordered list of the foreground drawables fgs_1 to fgs_11, kept so callers can pick one by
     * index.
     */
    val fgsDrawableIds = intArrayOf(
        R.drawable.fgs_1,
        R.drawable.fgs_2,
        R.drawable.fgs_3,
        R.drawable.fgs_4,
        R.drawable.fgs_5,
        R.drawable.fgs_6,
        R.drawable.fgs_7,
        R.drawable.fgs_8,
        R.drawable.fgs_9,
        R.drawable.fgs_10,
        R.drawable.fgs_11
    )

    @Suppress("DEPRECATION")
    @JvmStatic
    fun getImageSizeForMemory(context: Context, isHighQuality: Boolean): Array<Int> {
        var imageSize = arrayOf<Int>()
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // memoryInfo.totalMem is in bytes, so dividing by 1024^3 gives GiB as a fraction. A
        // 6442450944-byte device yields 6.0.
        val totalMem = (memoryInfo.totalMem / (1.0f * 1024 * 1024 * 1024)).toDouble()

        android.util.Log.d("TAG ", "ImageSizeController total memory is :................. $totalMem")
        if (totalMem < 2) {
            imageSize = if (isHighQuality) {
                arrayOf(600, 600)
            } else {
                arrayOf(400, 600)
            }
        } else if (totalMem < 3) {
            imageSize = if (isHighQuality) {
                arrayOf(800, 800)
            } else {
                arrayOf(500, 750)
            }
        } else if (totalMem < 4) {
            imageSize = if (isHighQuality) {
                arrayOf(2000, 2000)
            } else {
                arrayOf(1120, 1680)
            }

        } else if (totalMem >= 4) {
            imageSize = if (isHighQuality) {
                arrayOf(2500, 2500)
            } else {
                arrayOf(1600, 2400)
            }
        }
        return imageSize
    }

    /**
     * Opens a mail composer with the given address as the recipient and a fixed subject. The
     * mailto: data restricts ACTION_SENDTO to email apps.
     */
    fun Context.sendFeedbackEmail(link: String) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(link))
                putExtra(Intent.EXTRA_SUBJECT, "Background Changer Feedback")
            }

            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(
                AppContextual.instance,
                "Failed to find suitable application for opening link",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The preference file and the key share one name, and the flag reads as false until something
     * stores true.
     */
    fun isSubscribed(context: Context): Boolean {
        val sharedPref = context.getSharedPreferences("KEY_SUBSCRIBED_VYRO", Context.MODE_PRIVATE)
        return sharedPref.getBoolean("KEY_SUBSCRIBED_VYRO", false)
    }

    @Throws(Exception::class)
    fun saveBitmap(
        context: Context,
        bitmap: Bitmap,
        fileType: FileType,
        isHighQuality: Boolean
    ): Uri {
        // The millisecond timestamp makes the name unique per save, for example
        // Photo_1700000000000. No extension is appended.
        val randomNo = System.currentTimeMillis()
        val fileName = "Photo_$randomNo"

        val albumName = context.resources.getString(R.string.app_name_Save)

        // On Android 10 and later, scoped storage requires inserting a MediaStore row with
        // RELATIVE_PATH instead of writing to a raw file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = createImageContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, fileType.mimeType)
            val relativePath: String =
                Environment.DIRECTORY_PICTURES + "/" + albumName
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            // IS_PENDING hides the row from other apps while the bytes are still being written.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, true)

            val uri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
                ?: throw Exception("Failed to save image.")

            compressToStream(
                bitmap,
                context.contentResolver.openOutputStream(uri),
                fileType,
                isHighQuality
            )

            // The row is cleared to not pending only after compressToStream has returned. A thrown
            // compression error skips this step and propagates to the caller.
            contentValues.put(MediaStore.Images.Media.IS_PENDING, false)
            context.contentResolver.update(uri, contentValues, null, null)
            return uri

        } else {
            // Before Android 10, the file is written directly under Pictures/<album>, and then a
            // row pointing at its absolute path is inserted so the gallery can list it.
            val directory = File(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                        + File.separator + albumName
            )

            if (!directory.exists()) {
                directory.mkdirs() // Make sure the path directory exists.
            }
            val file = File(directory, fileName)

            compressToStream(bitmap, FileOutputStream(file), fileType, isHighQuality)
            // Add the image to the system gallery
            val values = createImageContentValues()
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, fileType.mimeType)
            values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
            return context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            ) ?: throw Exception("Failed to save image.")
        }
    }

    /**
     * Encodes the bitmap into the stream and closes it. A null stream, which openOutputStream may
     * return, makes this a silent no-op.
     */
    private fun compressToStream(
        bitmap: Bitmap,
        io: OutputStream?,
        fileType: FileType?,
        isHighQuality: Boolean
    ) {
        io?.let {
            try {
                if (fileType == FileType.PNG) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, io)
                } else {
                    // The lower-quality JPEG path first downsizes to 90% of each side, rounded, so
                    // 1000x750 becomes 900x675 before encoding at quality 100.
                    if (!isHighQuality) {
                        val out = bitmap.scale(
                            (bitmap.width * 0.9).roundToInt(),
                            (bitmap.height * 0.9).roundToInt()
                        )
                        out.compress(Bitmap.CompressFormat.JPEG, 100, io)
                    } else {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, io)
                    }
                }
                // Close is inside the try, so a compression failure leaves the stream open; it is
                // logged and rethrown.
                io.close()
            } catch (error: Exception) {
                // Handle image saving error
                FirebaseCrashlytics.getInstance().recordException(Exception("CommonUtilsKt saveImageToStream ${error.message}"))
                throw error
            }
        }
    }


    /**
     * Writes the bitmap as PNG into the app's private files directory under a fixed name, so each
     * call replaces the previous stroke image. use closes the stream even if compress throws.
     */
    fun saveStrokeImage(context: Context, bitmap: Bitmap) {
        val filename = "stroke_image.png"
        val outputStream: FileOutputStream
        try {
            //opens file in private mode
            outputStream = context.openFileOutput(filename, Context.MODE_PRIVATE)
            outputStream.use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        } catch (e: IOException) {
        }
    }

    @Throws(Exception::class)
    fun savePdf(uri: Uri?): Uri {
        val data =
            com.google.firebase.perf.logging.b.u()!!.value as BackgroundModel
        val originalBitmap = data.sourceBitmap ?: throw Exception("Failed to save pdf.")

        val randomNo = System.currentTimeMillis()
        val fileType = FileType.JPEG
        val fileName = "Background_Changer_$randomNo.pdf"

        val document = PdfDocument()
        // The page is sized to the bitmap's pixel dimensions, so the bitmap is drawn at the origin
        // at 1:1 and fills the page exactly.
        val pageInfo = PdfDocument.PageInfo.Builder(
            originalBitmap.width,
            originalBitmap.height,
            (1)
        )
            .create()

        val page = document.startPage(pageInfo)
        page.canvas.drawBitmap(originalBitmap, 0f, 0f, null)
        document.finishPage(page)
        var savingFileUri = uri
        // With no target URI given, a file URI under the public Documents directory is built from
        // the timestamped name.
        if (savingFileUri == null) {
            val directory =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString())
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val file = File(directory, fileName)
            savingFileUri = Uri.fromFile(file)
        }
        try {
            var pfd: AssetFileDescriptor? = null
            // If the application instance or its resolver is null, nothing is written, but the URI
            // is still returned.
            AppContextual.instance?.contentResolver?.let {
                pfd = it.openAssetFileDescriptor(savingFileUri, "w")
            }
            pfd?.let {
                document.writeTo(FileOutputStream(it.fileDescriptor))
                it.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            document.close()
            throw e
        }
        document.close()
        return savingFileUri
    }
}
