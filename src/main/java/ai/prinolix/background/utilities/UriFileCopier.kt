package ai.prinolix.background.utilities

import ai.prinolix.background.activities.BaseActivity
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Copies content behind a URI into a local file named after the source's display name with a
 * "bg_edit" prefix. It first creates a temp file in the default temp directory, then renames it to
 * that exact name, and finally streams the bytes across.
 */
object UriFileCopier {

    fun copyUriToFile(context: BaseActivity, uri: Uri): File {
        // The stream is opened before any naming work, so an unreadable URI fails fast with
        // FileNotFoundException.
        val inputStream: InputStream = context.contentResolver.openInputStream(uri)
            ?: throw FileNotFoundException("InputStream is null for URI: $uri")

        val uriDisplayName: String = context.contentResolver.query(uri, null, null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // Only the last path segment of the display name is kept, so a name containing
                    // slashes cannot point outside the temp directory.
                    if (columnIndex != -1) return@use "bg_edit${cursor.getString(columnIndex)?.substringAfterLast('/')}"
                }
                null
            }
            ?: "bg_edit${uri.path?.substringAfterLast('/') ?: uri.path}"

        // name and extension, the extension keeps its dot
        val dotIndex = uriDisplayName.indexOf(".")
        // The split happens at the first dot, so "bg_editphoto.tar.gz" becomes "bg_editphoto" and
        // ".tar.gz". The "bg_edit" prefix keeps the first part at least the three characters
        // createTempFile requires.
        val nameParts = if (dotIndex != -1) {
            arrayOf(uriDisplayName.substring(0, dotIndex), uriDisplayName.substring(dotIndex))
        } else {
            arrayOf(uriDisplayName, "")
        }
        val tempFile = File.createTempFile(nameParts[0], nameParts[1])
        // createTempFile adds random digits to the name, so the file is renamed to the exact
        // display name in the same directory. Any file already holding that name is deleted first.
        val updateFile = File(tempFile.parent, uriDisplayName)

        if (updateFile != tempFile) {
            if (updateFile.exists() && updateFile.delete()) {
                Log.d("FileUtil", "Delete old $uriDisplayName file")
            }

            if (tempFile.renameTo(updateFile)) {
                Log.d("FileUtil", "Rename file to $uriDisplayName")
            }
        }
        updateFile.deleteOnExit()

        var out:FileOutputStream?=null
        try {
           out=FileOutputStream(updateFile)

        }catch (e:FileNotFoundException){
            e.printStackTrace()
        }
        // If the file could not be opened, this throws NullPointerException after the stack trace
        // is printed.
        out!!

        val buffer = ByteArray(4096)
        // Copies in 4096-byte chunks until read returns -1 at end of stream, writing only the
        // bytes actually read on each pass.
        while (true){
            val readBytes = inputStream.read(buffer)
            if (-1 == readBytes) {
                break
            }else{
                out.write(buffer, 0, readBytes)
            }
        }
        inputStream.close()
        out.close()
        return updateFile
    }
}
