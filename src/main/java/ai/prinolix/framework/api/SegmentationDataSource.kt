/*
 * Builds the multipart pieces for one segmentation call, sends them through the call adapter and
 * maps the reply with toResult. Any exception on the way, from file parts or the network, comes
 * back as a failure Result instead of being thrown.
 */
package ai.prinolix.framework.api

import java.io.File

import ai.prinolix.framework.api.service.SegmentationCallAdapter

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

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
            "1".toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val imageBody = createImagePart(image, "image")
        // With no mask the part stays null, and Retrofit leaves a null part out of the request.
        val maskBody: MultipartBody.Part? =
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
