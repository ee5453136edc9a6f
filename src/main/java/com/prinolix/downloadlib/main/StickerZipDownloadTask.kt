/*
 * Downloads a response body to a file and unpacks it as a zip archive. run streams the body into
 * directory/fileName, closes both streams and dismisses the progress dialog. It then reads the
 * same file back with ZipInputStream, writing each entry that resolveEntry places inside the
 * canonical directory and skipping the rest. Only after every entry is written is the archive
 * deleted; if that delete works and the fragment is still added, the fragment is told the sticker
 * name. An IOException stops the run at whichever stage it occurs.
 */
package com.prinolix.downloadlib.main

import android.util.Log
import com.prinolix.downloadlib.dialogs.DownloadProgressDialog
import com.mirator.photoeditorone.editor.ui.fragments.stickers.PendingStickerText
import kotlinx.coroutines.isActive
import okhttp3.ResponseBody
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class StickerZipDownloadTask(
    private val responseBody: ResponseBody,
    private val directory: String,
    private val fileName: String,
    private val dialog: DownloadProgressDialog?,
    private val stickerHelper: PendingStickerText
) {

    fun run() {
        try {
            val targetDir = File(directory)
            if (!targetDir.exists()) {
                // A failed mkdirs is only logged. The FileOutputStream below then throws, and the
                // catch deletes the file and dismisses the dialog.
                val folderCreated = targetDir.mkdirs()
                if(!folderCreated){
                    Log.d("TAG", "Oops! Failed create  $directory  directory")
                }
            }

            val tempFile = File(targetDir.path + File.separator + fileName)

            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null

            try {
                // Each read fills up to 4096 bytes and only the bytes read are written, so a short
                // last read of 808 bytes writes just those 808.
                val fileReader = ByteArray(4096)

                // May be -1 when the server sends no length, so the logged total is only
                // informational.
                val fileSize = responseBody.contentLength()
                var fileSizeDownloaded = 0L

                inputStream = responseBody.byteStream()
                outputStream = FileOutputStream(tempFile)

                while (true) {
                    val read = inputStream.read(fileReader)
                    // stop early once the shared download scope has been cancelled
                    if (read == -1 || !DownloadHolder.ioDispatcher!!.isActive) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                    fileSizeDownloaded += read.toLong()
                    //progress in background
                    Log.d("TAG", "file download: $fileSizeDownloaded of $fileSize")
                }
                outputStream.flush()
            } catch (e: IOException) {
                Log.d("TAG", "read crash ${e.message}")
                // On a read or write failure nothing is extracted, the partial file is removed
                // and the dialog is dismissed.
                tempFile.delete()
                dialog?.mDialog?.dismiss()
                return
            } finally {
                // Runs after the catch as well, so the streams are closed on every path. A close
                // that throws escapes to the outer catch, which skips the dismiss below.
                inputStream?.close()
                outputStream?.close()
            }
            // Dismissed after the download finishes, before extraction; this runs on the IO
            // thread.
            dialog?.mDialog?.dismiss()
            //extract

            try {
                val fin = FileInputStream("$directory${File.separator}${fileName}");
                val zin = ZipInputStream(BufferedInputStream(fin));
                val BUFFER_SIZE: Int = 1024;

                val buffer = ByteArray(BUFFER_SIZE)

                lateinit var ze: ZipEntry;

                // Canonical, so the prefix test in resolveEntry compares two fully resolved paths.
                val baseDir = File(directory).canonicalFile

                // nextEntry returns null after the last entry; the apply stores the current entry
                // in ze before the null test.
                while (zin.nextEntry?.apply { ze = this } != null) {
                    val path: String = ze.name
                    val target = resolveEntry(baseDir, path)
                    if (target == null) {
                        Log.d("TAG", "skipping zip entry outside $directory : $path")
                        // closeEntry discards the skipped entry's remaining data, so nextEntry
                        // starts at the following entry.
                        zin.closeEntry()
                        continue
                    }
                    if (ze.isDirectory) {
                        target.let { it.mkdirs() }
                    } else {
                        // Parent folders are made here because an entry may arrive before its
                        // folder's directory entry, or without one.
                        target.parentFile?.mkdirs()
                        val fout = FileOutputStream(target);
                        var count: Int;

                        // read returns -1 at the end of the current entry, not of the archive. A
                        // 9000-byte entry takes 9 reads of at most 1024 bytes: 8 full and one of
                        // 808.
                        while (zin.read(buffer).also { count = it } != -1) {
                            fout.write(buffer, 0, count);
                        }
                        // Closed only on success; a failing write leaves this stream open and
                        // jumps to the catch.
                        fout.close();
                        zin.closeEntry();
                    }
                }
                // Closing the ZipInputStream also closes the BufferedInputStream and
                // FileInputStream it wraps.
                zin.close();
            } catch (e: IOException) {
                Log.d("com.google.android.play.core.appupdate.b", "unpackZip error : ${e}")
                e.printStackTrace();
                // The archive stays on disk and the fragment is not told.
                return
            }
            // The archive is removed only after every entry extracts; the fragment is told only
            // when the delete succeeds and it is still added.
            val removeZip=File("$directory${File.separator}$fileName")
                if (removeZip.exists()) {

                    val deleted: Boolean = removeZip.delete()

                    if (deleted) {
                        if(stickerHelper.fragment.isAdded) {
                            // The extracted files remain either way; only the notification depends
                            // on the fragment still being added.
                            stickerHelper.fragment.onStickerDownloaded(stickerHelper.stickerName)
                        }
                        Log.d("TAG", "file Deleted :" + "$directory")
                    } else {
                        Log.d("TAG", "file not Deleted :" + "$directory")
                    }
                }

        } catch (e: IOException) {
            // Reached by IOExceptions raised outside the inner tries, such as a failing close in
            // the finally above.
            Log.d("TAG", "extract crash")
            return
        }
    }

    /**
     * Returns null for any entry that canonicalizes outside baseDir, so names like "../x" or
     * absolute paths are skipped; a bare prefix match is not enough because "/a/bc" starts with
     * "/a/b".
     */
    private fun resolveEntry(baseDir: File, name: String): File? {
        // canonicalFile can throw IOException, which ends the whole extraction through the inner
        // catch.
        val target = File(baseDir, name).canonicalFile
        val basePath = baseDir.path
        // With baseDir /data/fonts, "sub/../a.ttf" becomes /data/fonts/a.ttf and is kept. "."
        // resolves to baseDir itself and is kept too, so a directory entry for it only calls
        // mkdirs on an existing folder.
        return if (target.path == basePath || target.path.startsWith(basePath + File.separator)) target else null
    }
}
