/*
 * Pairs a bitmap with the context and device memory passed up to GlResource, with hashing and text
 * built from all three values.
 */
package ai.prinolix.photoeditor.glengine.resource

import android.content.Context
import android.graphics.Bitmap

data class ImageResource(

    override val context: Context,

    val bitmap: Bitmap,

    override val deviceMemory: Int

) : GlResource(context, deviceMemory) {

    override fun hashCode(): Int {
        // Combines the three hashes with the multiplier 31, so equal context, memory and bitmap
        // give equal hashes.
        return (context.hashCode() * 31 + deviceMemory) * 31 + bitmap.hashCode()
    }

    override fun toString(): String {
        return "Image(" +
                "context=$context, " +
                "deviceMemory=$deviceMemory, " +
                "bitmap=$bitmap)"
    }
}
