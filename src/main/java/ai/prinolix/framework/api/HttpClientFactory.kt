/*
 * Builds a new OkHttpClient on every call, with two-minute connect, read and write timeouts and a
 * logging interceptor that records nothing. It also checks TLS certificates and hostnames against
 * the platform defaults. No state is kept between calls, so each invocation returns an independent
 * client.
 */
package ai.prinolix.framework.api

import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object HttpClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        val client = OkHttpClient.Builder().apply {
            connectTimeout(2, TimeUnit.MINUTES)
            readTimeout(2, TimeUnit.MINUTES)
            writeTimeout(2L, TimeUnit.MINUTES)

            // Logging interceptor, with logging switched off
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                // With NONE the interceptor stays in the chain but logs nothing.
                this.level = HttpLoggingInterceptor.Level.NONE
            }
            this.addInterceptor(loggingInterceptor)

            // SSL socket factory backed by the platform default trust manager
            val trustAllCerts = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(null as KeyStore?) }
                .trustManagers.filterIsInstance<X509TrustManager>().first()
            // Passing a null KeyStore above loads the platform default trust store; first() throws
            // if no X509TrustManager comes back.
            val sslContext = SSLContext.getInstance("TLSv1.2")
            sslContext.init(null, arrayOf<TrustManager>(trustAllCerts), SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            this.sslSocketFactory(sslSocketFactory, trustAllCerts)

            // Default hostname verifier
            this.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
        }
        return client.build()
    }
}
