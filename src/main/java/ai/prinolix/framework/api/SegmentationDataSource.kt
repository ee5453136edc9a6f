package ai.prinolix.framework.api

import java.io.File

import ai.prinolix.framework.api.service.SegmentationCallAdapter

import kotlin.reflect.jvm.internal.impl.load.kotlin.p
import kotlin.reflect.jvm.internal.impl.load.kotlin.w

import okhttp3.f0

class SegmentationDataSource(
    private val apiCall: SegmentationCallAdapter
) {

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun segment(
        name: String,
        image: File,
        mask: File?
    ): Result<BitmapBytes> = try {

        val modelVersion =
            p.j("1", w.g("multipart/form-data"))
        val imageBody = createImagePart(image, "image")
        val maskBody: f0? =
            if (mask != null) createImagePart(mask, "mask") else null

        apiCall.callSegment(
            name,
            modelVersion,
            imageBody,
            maskBody
        ).toResult()

    } catch (e: Exception) {
        Result.failure(e)
    }

}
