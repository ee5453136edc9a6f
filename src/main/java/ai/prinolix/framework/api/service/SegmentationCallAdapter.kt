/*
 * Forwards a segmentation request to SegmentationApi unchanged and returns its raw Response
 * without looking at the status.
 */
package ai.prinolix.framework.api.service

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

class SegmentationCallAdapter(private val api: SegmentationApi) {

    suspend fun callSegment(
        name: String, modelVersion: RequestBody, image: MultipartBody.Part, mask: MultipartBody.Part?
    ): Response<ResponseBody> {
        return api.segment(name, modelVersion, image, mask)
    }
}
