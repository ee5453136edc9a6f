package ai.prinolix.framework.api

import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

import okhttp3.h0
import okhttp3.i0
import okhttp3.logging.a
import okhttp3.logging.c

object HttpClientFactory : () -> i0 {
    override fun invoke(): i0 {
        val client = h0().apply {
            b(2, TimeUnit.MINUTES)
            e(2, TimeUnit.MINUTES)
            A = okhttp3.internal.b.b(2L, TimeUnit.MINUTES)

            // Logging interceptor, with logging switched off
            val loggingInterceptor = c().apply {
                this.c_3 = a.NONE
            }
            this.d.add(loggingInterceptor)

            // SSL socket factory backed by the custom trust manager
            val trustAllCerts = AcceptAllTrustManager()
            val sslContext = SSLContext.getInstance("TLSv1.2")
            sslContext.init(null, arrayOf<TrustManager>(trustAllCerts), SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            this.f(sslSocketFactory, trustAllCerts)

            // Custom hostname verifier
            this.d(AcceptAllHostnameVerifier())
        }
        return i0(client)
    }
}
