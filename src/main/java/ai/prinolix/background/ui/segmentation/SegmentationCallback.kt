/*
 * One Function2 serves several unrelated callbacks, chosen by id. The fields first and second hold
 * the objects each case needs and are cast inside its branch, so a wrong pairing throws
 * ClassCastException. Ids 0 to 2 return Unit, and any other id returns a Boolean.
 */
package ai.prinolix.background.ui.segmentation

import ai.prinolix.photoeditor.glengine.models.Dimensions
import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import ai.prinolix.photoeditor.remove.ui.maskReadyHandler
import android.graphics.Bitmap
import android.content.Context
import androidx.paging.LoadType
import androidx.paging.p0
import androidx.paging.t4
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function2
import vyro.networklibrary.utils.ResultWrapper

class SegmentationCallback(
    private val id: Int,
    val first: Any,
    val second: Any?
) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any = when (id) {
        0 -> {
            val imageType = p1 as String
            val isSuccess = p2 as Boolean
            // Person and object publish the same Boolean, and the view model's processingEvent
            // hands it to onDetection, so the Boolean, not the string, picks the path. Any other
            // string does nothing.
            when (imageType) {
                "image_person", "image_object" -> {
                    first as ModelProcessingViewModel
                    first.personMaskResult.value = ResultWrapper(isSuccess)
                }

                "image_none" -> {
                    first as ModelProcessingViewModel
                    first.viewModelScope.launch {
                        // With no detection, the masks are rebuilt from the current image after
                        // 100 ms.
                        DelayedBitmapUpdate(100, first, second as Context)()
                    }
                }

            }
            Unit
        }

        1 -> {
            val index = p1 as Int
            val maskDims = p2 as Dimensions
            first as RemoverFragment
            first.binding?.let {
                val listener = second as Function2<*, *, *>
                // The handler is queued on the renderer's event queue with the buffer it passes,
                // and requestRender then asks for a frame. Nothing happens if binding is null.
                it.glView.renderer.eventQueue.add { _, buffer -> first.maskReadyHandler(index, maskDims, it, listener as (Bitmap, Bitmap) -> Unit, buffer) }
                it.glView.requestRender()
            }
            Unit
        }

        2 -> {
            val prependHint = p1 as p0
            val appendHint = p2 as p0

            // PREPEND stores second in prependHint, and any other load type stores it in
            // appendHint.
            when (first as LoadType) {
                LoadType.PREPEND -> {
                    prependHint.a = second as t4?
                    second?.let { prependHint.b.a(it) }
                }

                else -> {
                    appendHint.a = second as t4?
                    second?.let { appendHint.b.a(it) }
                }
            }
            Unit
        }

        else -> {
            // Returns true only when p1 equals first and p2 equals second.
            val descriptor = p1 as kotlin.reflect.jvm.internal.impl.descriptors.m?
            val otherDescriptor = p2 as kotlin.reflect.jvm.internal.impl.descriptors.m?
            descriptor == first as kotlin.reflect.jvm.internal.impl.descriptors.b? &&
                otherDescriptor == second as kotlin.reflect.jvm.internal.impl.descriptors.b?
        }
    }
}
