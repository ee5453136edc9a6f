package ai.prinolix.framework.download.apiclient

import android.content.Context
import com.google.android.gms.internal.ads.gq
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object DownloadServiceFactory {

    val factory: (Context) -> DownloadService = { context ->

        gq().apply {
            a("http://downloads.example/")
            d = OkHttpClient.Builder().apply {
                addInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.NONE
                })
            }.build()
        }.b().b(DownloadService::class.java)
    }
}
