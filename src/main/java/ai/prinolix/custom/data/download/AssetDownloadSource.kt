/*
 * Locates one file that may be bundled in the app's assets or stored under an app directory,
 * creating the local path's parent directories at construction and reporting whether a copy is
 * still needed.
 */
package ai.prinolix.custom.data.download

import android.content.res.AssetManager
import java.io.File
import java.io.IOException

class AssetDownloadSource(
  val assetManager: AssetManager,
  val assetPath: String,
  val assetFileName: String,
  appDirPath: String,
  val mode: Int
) {
  val localPath: String

  init {
    // Create every parent directory of the local file path.
    var path = ""
    val array = "$appDirPath${File.separator}$assetPath${File.separator}$assetFileName"
      .split(File.separator)
    val dirs = array.dropLast(1)
    for ((index, dir) in dirs.withIndex()) {
      path = "$path${if (index > 0) File.separator else ""}$dir"
      try {
        if (!File(path).exists()) {
          File(path).mkdir()
        }
      } catch (e: IOException) {
        throw IOException("error creating directory")
      }
    }
    localPath = "$path${File.separator}${array.last()}"
  }

  fun existsInAssets() = assetManager.list(assetPath)?.contains(assetFileName) ?: false
  /**
   * True only when the file is neither listed in the asset folder nor already present at the local
   * path.
   */
  fun needsCopy() = !existsInAssets() && !File(localPath).exists()

}
