/*
 * Builds folder path strings under the app's external files directory, resolving that base once
 * and reusing it afterwards.
 */
package vyro.networklibrary.utils

import android.content.Context
import android.text.TextUtils
import java.io.File

object FolderUtils {
    var instance: FolderUtils? = null
      var basePath: String =""
    @JvmStatic
    fun getFolderPath(context: Context, isObjectFolder: Boolean): String {
        if (TextUtils.isEmpty(basePath)) {
            basePath = context.getExternalFilesDir(null)!!.absolutePath + File.separator
        }

        // Only a path string is returned, nothing is created on disk; true gives base plus
        // objectFolder.
        return if (isObjectFolder) {
            basePath + "objectFolder"
        } else {
            basePath + "personFolder"

        }
    }
}
