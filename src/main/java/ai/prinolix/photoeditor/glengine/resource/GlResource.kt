package ai.prinolix.photoeditor.glengine.resource

import android.content.Context
import android.graphics.Bitmap

/**
 * Sealed: subclasses live in this package and module, so a when over them stays exhaustive.
 */
sealed class GlResource(
    open val context: Context,
    open val deviceMemory: Int
)

val GlResource.bitmap: Bitmap
    // Only ImageResource carries a bitmap, so this is the only branch of the sealed hierarchy.
    get() = when (this) {
        is ImageResource -> bitmap
    }
