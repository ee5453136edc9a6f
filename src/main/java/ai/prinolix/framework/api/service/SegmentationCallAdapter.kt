package ai.prinolix.framework.api.service

import okhttp3.f0
import okhttp3.n0
import okhttp3.t0

import retrofit2.x0

class SegmentationCallAdapter(private val api: SegmentationApi) {

    suspend fun callSegment(
        name: String, modelVersion: n0, image: f0, mask: f0?
    ): x0<t0> {
        return api.segment(name, modelVersion, image, mask)
    }
}
