package ai.prinolix.framework.api.service

import okhttp3.f0
import okhttp3.o0
import okhttp3.t0

import retrofit2.http.l
import retrofit2.http.o
import retrofit2.http.q
import retrofit2.http.s
import retrofit2.http.w
import retrofit2.x0

interface SegmentationApi {

    @w
    @l
    @o("{modelName}")
    suspend fun segment(
        @s("modelName") name: String,
        @q("model_version") modelVersion: o0,
        @q image: f0,
        @retrofit2.http.q mask: f0?
    ): x0<t0>
}
