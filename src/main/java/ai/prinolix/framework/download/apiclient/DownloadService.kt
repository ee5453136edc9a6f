package ai.prinolix.framework.download.apiclient

import okhttp3.t0
import retrofit2.http.f
import retrofit2.http.w
import retrofit2.http.y
import retrofit2.x0

interface DownloadService {

    @w
    @f
    suspend fun downloadFile(@y fileUrl: String): x0<t0>
}
