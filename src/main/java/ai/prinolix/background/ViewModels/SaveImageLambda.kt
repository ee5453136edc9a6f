/*
 * Copies an image picked by uri into app-private storage, then navigates. A name read from the
 * content resolver chooses a subdirectory of filesDir, and a random UUID is used when the name is
 * null, empty or unreadable. The bitmap goes to a new random .jpg file there, and the view model
 * receives an InAppImage event with both paths; a null bitmap or any exception sends it back to
 * base instead.
 */
package ai.prinolix.background.ViewModels

import ai.prinolix.background.ui.model.InAppImage
import ai.prinolix.framework.utils.BooleanEvent
import android.content.Context
import android.database.CursorIndexOutOfBoundsException
import android.net.Uri
import java.io.File
import java.io.IOException
import java.util.UUID

suspend fun SaveImageLambda(appContext: Context, uri: Uri, viewModel:StartActivityViewModel) {
// split(".").last() keeps the text after the final dot, so photo.png gives png and a name with no
// dot gives the whole name.
val fileName = try {
com.bumptech.glide.p0(appContext.contentResolver, uri)
.let { name ->
name?.split(".")?.last()
}
} catch (e: CursorIndexOutOfBoundsException) {
e.printStackTrace()
null
}.let { ext ->
if (ext.isNullOrEmpty()) {
UUID.randomUUID().toString()
} else {
ext
}

}
// The extension names a directory under filesDir; each picked image gets its own file in it,
// e.g. files/png/<random id>.jpg.
val appTempLocation = StringBuilder(
appContext.filesDir.toString() + File.separator + fileName
).toString()

try {
    if (!File(appTempLocation).exists()) {
        File(appTempLocation).mkdir()
    }
} catch (e: IOException) {
}

val fileLocation = StringBuilder(
appTempLocation + File.separator + UUID.randomUUID() + ".jpg"
).toString()
try {
val pickedBitmap = com.google.android.play.core.appupdate.G(
com.google.android.play.core.appupdate.E(appContext), appContext, uri
)
if (pickedBitmap != null) {
com.bumptech.glide.y0(fileLocation, pickedBitmap)
pickedBitmap.recycle() // frees the bitmap's pixel memory

viewModel.navigationMutable.postValue(        BooleanEvent(
InAppImage(fileLocation, appTempLocation)))

} else {
Exception("Image retrieval failed.").apply {
printStackTrace()
}
viewModel.navigateToBase()

}


} catch (e: IOException) {
e.printStackTrace()
viewModel.navigateToBase()
} catch (e: Exception) {
e.printStackTrace()
viewModel.navigateToBase()
}
}
