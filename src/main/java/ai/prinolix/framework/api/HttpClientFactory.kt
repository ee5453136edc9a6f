package ai.prinolix.framework.api

import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Each call builds a new client; nothing is cached here.
 */
object HttpClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        val client = OkHttpClient.Builder().apply {
            // Connect, read and write may each wait up to two minutes before the call fails with a
            // timeout.
            connectTimeout(2, TimeUnit.MINUTES)
            readTimeout(2, TimeUnit.MINUTES)
            writeTimeout(2L, TimeUnit.MINUTES)

            // Logging interceptor, with logging switched off
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                // NONE logs nothing. Raising this level is the one switch for request logging.
                this.level = HttpLoggingInterceptor.Level.NONE
            }
            this.addInterceptor(loggingInterceptor)

            // SSL socket factory backed by the custom trust manager
            val trustAllCerts = AcceptAllTrustManager()
            val sslContext = SSLContext.getInstance("TLSv1.2")
            sslContext.init(null, arrayOf<TrustManager>(trustAllCerts), SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            this.sslSocketFactory(sslSocketFactory, trustAllCerts)

            // Custom hostname verifier
            this.hostnameVerifier(AcceptAllHostnameVerifier())
        }
        return client.build()
    }
}
