/*
 * Builds protobuf requests for the instantiation service, posts them through the injected HTTP
 * client, and parses the protobuf replies for SDK initialization and per-ad-unit waterfall
 * configuration. Both fetch methods follow the same path: fill a builder with app, session, SDK
 * version and consent data, post it, reject null or failed responses, parse the body, and on
 * failure send a diagnostic event and rethrow as IOException. The waterfall path also gathers
 * device, locale and advertising-ID details. It also reads the shared requestBackoff object under
 * a lock and may sleep the calling thread before posting. The response is closed in a finally
 * block whatever the outcome.
 */
package com.unity3d.mediation.instantiationservice

import android.icu.util.ULocale
import android.os.Build
import android.security.NetworkSecurityPolicy
import android.webkit.WebSettings
import com.google.firebase.crashlytics.internal.common.k
import com.google.protobuf.InvalidProtocolBufferException
import com.unity3d.mediation.ConsentStatus
import com.unity3d.mediation.DataPrivacyLaw
import com.unity3d.mediation.deviceinfo.DeviceInfo2
import com.unity3d.mediation.deviceinfo.DeviceType
import com.unity3d.mediation.deviceinfo.NetworkType
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk
import com.unity3d.mediation.logger.Logger
import com.unity3d.mediation.tracking.DiagnosticsTracker
import com.unity3d.mediation.tracking.TrackingHttpClient
import com.unity3d.mediation.tracking.v2.proto.WaterfallEventType
import com.unity3d.mediation.utilities.ReferenceHolder
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.Pair
import kotlin.math.pow
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * All collaborators are injected; requestBackoff also serves as the monitor for the synchronized
 * read in fetchConfiguration, so calls sharing one instance contend on that lock.
 */
internal class InstantiationServiceClient(
    private val httpClient: TrackingHttpClient,
    private val session: androidx.sqlite.db.a,
    private val eventTracker: DiagnosticsTracker,
    private val advertisingId: ReferenceHolder,
    private val deviceInfo: DeviceInfo2,
    private val requestBackoff: k
) : InstantiationService {

    /**
     * Maps by ordinal rather than by constant: ordinal 1 gives GIVEN, ordinal 2 gives REFUSED, and
     * a null status (through the safe call) or any other ordinal, including 0, gives UNKNOWN, so
     * reordering ConsentStatus changes the result.
     */
    private fun toPermissionStatus(status: ConsentStatus?): Enums.PermissionStatus {
        return when (status?.ordinal) {
            1 -> Enums.PermissionStatus.PERMISSION_STATUS_GIVEN
            2 -> Enums.PermissionStatus.PERMISSION_STATUS_REFUSED
            else -> Enums.PermissionStatus.PERMISSION_STATUS_UNKNOWN
        }
    }

    /**
     * Ordinal 0 maps to cellular, 1 to Wi-Fi and anything else to unknown, so the result follows
     * NetworkType's declaration order.
     */
    private fun toNetworkType(networkType: NetworkType): Enums.NetworkType {
        return when (networkType.ordinal) {
            0 -> Enums.NetworkType.NETWORK_TYPE_CELLULAR
            1 -> Enums.NetworkType.NETWORK_TYPE_WIFI
            else -> Enums.NetworkType.NETWORK_TYPE_UNKNOWN
        }
    }

    /**
     * Ordinals 0, 1 and 2 map to phone, tablet and TV; any higher ordinal becomes unknown, so the
     * result depends on DeviceType's declaration order.
     */
    private fun toDeviceType(deviceType: DeviceType): Enums.DeviceType {
        return when (deviceType.ordinal) {
            0 -> Enums.DeviceType.DEVICE_TYPE_PHONE
            1 -> Enums.DeviceType.DEVICE_TYPE_TABLET
            2 -> Enums.DeviceType.DEVICE_TYPE_TV
            else -> Enums.DeviceType.DEVICE_TYPE_UNKNOWN
        }
    }

    /**
     * Can block the calling thread for the backoff delay and then for the network call; every
     * failure, including parse errors and interruption, leaves as an IOException.
     */
    @Throws(IOException::class)
    override fun fetchConfiguration(
        gameId: String,
        adUnitId: String,
        bundleId: String?,
        adapterConfigs: ArrayList<AdapterConfig>,
        consents: Map<DataPrivacyLaw, ConsentStatus>,
        limitAdTracking: Boolean,
        installationId: String?
    ): Sdk.ConfigurationResponse {
        val platformInfoBuilder = Sdk.ConfigurationRequest.PlatformInformation.newBuilder()
        val androidInfoBuilder = Sdk.ConfigurationRequest.PlatformInformation.AndroidInformation.newBuilder()
        // A null policy is reported as cleartext traffic not permitted.
        val networkSecurityPolicy = NetworkSecurityPolicy.getInstance()
        val platformInfo = platformInfoBuilder
            .setAndroidInformation(
                androidInfoBuilder
                    .setUsesClearTextTraffic(networkSecurityPolicy?.isCleartextTrafficPermitted ?: false)
                    .build()
            )
            .build()

        val configRequestBuilder = Sdk.ConfigurationRequest.newBuilder()
            .setAppId(gameId)
            .setPlatform(Enums.Platform.ANDROID)
            .setSessionId(session.a)
            .setSdkVersion(INKUBATOR_VERSION)

        // A law missing from the map yields null, which toPermissionStatus turns into UNKNOWN, so
        // callers need not supply every law.
        val ccpa = consents[DataPrivacyLaw.CCPA]
        val gdpr = consents[DataPrivacyLaw.GDPR]
        val piplPersonalization = consents[DataPrivacyLaw.PIPLAdPersonalization]
        val piplDataTransport = consents[DataPrivacyLaw.PIPLDataTransport]

        val lawConsent = Sdk.ConfigurationRequest.PrivacyInformation.LawConsent
            .newBuilder()
            .setCcpa(toPermissionStatus(ccpa))
            .setGdpr(toPermissionStatus(gdpr))
            .setPiplPersonalization(toPermissionStatus(piplPersonalization))
            .setPiplSharingOutsideChina(toPermissionStatus(piplDataTransport))
            .build()

        val privacyInformationBuilder = Sdk.ConfigurationRequest.PrivacyInformation.newBuilder().setLawConsent(lawConsent)

        (advertisingId.reference.get() as String?)?.let { adIfa ->
            // limit ad tracking
            if (!limitAdTracking) {
                // The IFA is sent only when a non-null ID is held and limitAdTracking is false;
                // otherwise the field is left unset.
                privacyInformationBuilder.setIfa(adIfa)
            }
        }
        configRequestBuilder.privacyInformation = privacyInformationBuilder.build()

        configRequestBuilder.adUnitId = adUnitId

        val make = deviceInfo.make
        val model = deviceInfo.model
        val apiLevel = deviceInfo.sdkVersion
        val osVersion = deviceInfo.osVersion
        val networkType = deviceInfo.networkType
        val displayHeightPx = deviceInfo.screenHeight
        val displayWidthPx = deviceInfo.screenWidth
        // resolve the user agent once, falling back to the system property if WebView is unavailable
        if (deviceInfo.userAgent.isEmpty()) {
            // The result is stored back into deviceInfo, so later calls skip the lookup; if both
            // sources give nothing, the field stays empty and the lookup runs again on the next
            // call.
            deviceInfo.userAgent = try {
                WebSettings.getDefaultUserAgent(deviceInfo.context) ?: ""
            } catch (e: RuntimeException) {
                System.getProperty("http.agent") ?: ""
            }
        }
        val userAgent = deviceInfo.userAgent
        // prefer the ICU locale where available, otherwise the default java locale
        var languageTag: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ULocale.getDefault()?.toLanguageTag()
        } else {
            null
        }
        if (languageTag.isNullOrEmpty()) {
            languageTag = Locale.getDefault().toLanguageTag()
        }
        val language = languageTag ?: ""
        val deviceType = deviceInfo.deviceType

        val deviceInfoData = Sdk.ConfigurationRequest.DeviceInformation.newBuilder()
            .setMake(make)
            .setModel(model)
            .setApiLevel(apiLevel.toString())
            .setOsVersion(osVersion)
            .setNetworkType(toNetworkType(networkType))
            .setDisplayHeightPx(displayHeightPx.toLong())
            .setDisplayWidthPx(displayWidthPx.toLong())
            .setUserAgent(userAgent)
            .setLanguage(language)
            .setDeviceType(toDeviceType(deviceType))
            .build()
        configRequestBuilder.deviceInformation = deviceInfoData

        configRequestBuilder.platformInformation = platformInfo

        // A null or empty bundle ID leaves the proto field unset.
        if (bundleId != null && bundleId.isNotEmpty()) {
            configRequestBuilder.bundleId = bundleId
        }

        // Each AdapterConfig becomes one AdapterConfiguration in list order, with its extra map
        // copied in; an empty list adds none.
        configRequestBuilder.addAllAdapterConfigs(
            adapterConfigs.map {
                Sdk.ConfigurationRequest.AdapterConfiguration.newBuilder()
                    .setAdnetworkName(it.adNetworkName)
                    .setAdNetworkSdkVersion(it.adNetworkSdkVersion)
                    .setAdNetworkAdapterVersion(it.adNetworkAdapterVersion)
                    .setToken(it.token)
                    .putAllExtra(it.extra)
                    .build()
            }
        )

        installationId?.let {
            configRequestBuilder.setInstallationId(it)
        }

        val configRequest = configRequestBuilder.build()

        val urlWaterfall = "$BASE_URL/$PATH_WATERFALL"
        // url + gameId + adUnitId as request backoff key
        val requestBackoffKey = "$BASE_URL$gameId$adUnitId"

        var backoffWaitMs: Long
        // Only the read of the backoff entry is locked; the sleep happens after the lock is
        // released, so other requests are not held up by it.
        synchronized(requestBackoff) {
            // find out if we need to backoff requests for this URL
            val numOfRetries: Pair<Int, Long>? = requestBackoff.a[requestBackoffKey]
            // The entry is read as (retry count, timestamp in ms), and the wait ends min(2^count,
            // 30) seconds after that timestamp. Example: count 3 gives 8000 ms, and with the
            // timestamp 5000 ms in the past the wait is 3000 ms; count 6 gives 64 s, capped to
            // 30000 ms. A missing entry or a deadline already passed gives 0.
            backoffWaitMs = numOfRetries?.let {
                val backoffMs: Long = TimeUnit.SECONDS.toMillis(2.0.pow(numOfRetries.first).toLong().coerceAtMost(BACKOFF_MAX_IN_SECONDS))
                val backOffTimeMs = numOfRetries.second + backoffMs - System.currentTimeMillis()
                Math.max(0L, backOffTimeMs)
            } ?: 0L
        }

        var response: Response? = null
        try {
            if (backoffWaitMs > 0) {
                Logger.info("Load for $adUnitId has been queued with a $backoffWaitMs ms delay.")
            }

            // A sleep of 0 ms returns at once; an interrupt during a longer sleep goes to the
            // InterruptedException handler.
            Thread.sleep(backoffWaitMs)
            response = httpClient.post(configRequest.toByteArray(), urlWaterfall)

            if (response == null) {
                throw IOException("Configuration http response was null.")
            }

            val responseBody: ResponseBody? = response.body
            // For a non-success status with a body, the server's text is read into the message,
            // and the throw is caught by the IOException handler below.
            if (!response.isSuccessful && responseBody != null) {
                throw IOException(
                    "Instantiation Service configuration request failed with http status code " +
                        "${response.code} and server response: ${responseBody.string()}"
                )
            }
            // Runs only after the status check has passed and before parsing, so the key reaches
            // requestBackoff.e even when parsing then fails.
            requestBackoff.e(requestBackoffKey)
            return Sdk.ConfigurationResponse.parseFrom(responseBody!!.bytes())
        } catch (exception: InvalidProtocolBufferException) {
            // This handler must stay ahead of the IOException one because
            // InvalidProtocolBufferException extends IOException; a parse failure is recorded as a
            // diagnostic event, not as an HTTP error.
            eventTracker.sendDiagnosticEvent(
                gameId,
                WaterfallEventType.EVENT_TYPE_INSTANTIATION_SERVICE_PROTO_FAILED_TO_PARSE,
                adUnitId,
                null,
                null,
                null
            )
            throw IOException("Request to $urlWaterfall failed due to $exception")
        } catch (exception: IOException) {
            // The HTTP status is reported when a response exists, and 0 when the post threw or
            // returned null.
            if (response != null) {
                eventTracker.trackInstantiationHttpError(gameId, adUnitId, urlWaterfall, response.code)
                if (response.code == HttpURLConnection.HTTP_NOT_FOUND) {
                    // Only a 404 passes the key to requestBackoff.h; other status codes leave the
                    // backoff entry as it is.
                    requestBackoff.h(requestBackoffKey)
                }
            } else {
                eventTracker.trackInstantiationHttpError(gameId, adUnitId, urlWaterfall, 0)
            }
            throw IOException("Request to $urlWaterfall failed due to $exception")
        } catch (e: InterruptedException) {
            Logger.severe("Instantiation Service thread was interrupted ", e)
            // Sets the interrupt flag again, because the sleep cleared it, so code further up the
            // stack can still see the interruption.
            Thread.currentThread().interrupt()
            throw IOException("Request to $urlWaterfall failed due to ")
        } finally {
            // Runs on every path; in the success case the body bytes have already been read, so
            // closing does not affect the returned value.
            response?.close()
        }
    }

    /**
     * Follows the same request and error path as fetchConfiguration but sends no device, platform,
     * ad unit or adapter data, applies no backoff and has no interrupt handler.
     */
    @Throws(IOException::class)
    override fun fetchInitialization(
        gameId: String,
        installationId: String?,
        consents: Map<DataPrivacyLaw, ConsentStatus>
    ): Sdk.InitializationResponse {
        val configRequest = Sdk.InitializationRequest.newBuilder()
            .setAppId(gameId)
            .setPlatform(Enums.Platform.ANDROID)
            .setSessionId(session.a)
            .setSdkVersion(INKUBATOR_VERSION)

        val ccpa = consents[DataPrivacyLaw.CCPA]
        val gdpr = consents[DataPrivacyLaw.GDPR]
        val piplPersonalization = consents[DataPrivacyLaw.PIPLAdPersonalization]
        val piplDataTransport = consents[DataPrivacyLaw.PIPLDataTransport]

        val lawConsent = Sdk.InitializationRequest.PrivacyInformation.LawConsent
            .newBuilder()
            .setCcpa(toPermissionStatus(ccpa))
            .setGdpr(toPermissionStatus(gdpr))
            .setPiplPersonalization(toPermissionStatus(piplPersonalization))
            .setPiplSharingOutsideChina(toPermissionStatus(piplDataTransport))
            .build()

        configRequest.privacyInformation = Sdk.InitializationRequest.PrivacyInformation
            .newBuilder()
            .setLawConsent(lawConsent)
            .build()

        if (installationId != null) {
            configRequest.setInstallationId(installationId)
        }

        val urlInit = "$BASE_URL/$PATH_INITIALIZE"

        var response: Response? = null
        try {
            response = httpClient.post(configRequest.build().toByteArray(), urlInit)

            if (response == null) {
                throw IOException("Configuration http response was null.")
            }

            val responseBody: ResponseBody? = response.body
            if (!response.isSuccessful && responseBody != null) {
                throw IOException(
                    "Instantiation Service initialization request failed with http status code " +
                        "${response.code} and server response: ${responseBody.string()}"
                )
            }
            return Sdk.InitializationResponse.parseFrom(responseBody!!.bytes())
        } catch (exception: InvalidProtocolBufferException) {
            // This request has no ad unit, so NULL_AD_UNIT_ID fills the ad unit argument in every
            // diagnostic call here.
            eventTracker.sendDiagnosticEvent(
                gameId,
                WaterfallEventType.EVENT_TYPE_INSTANTIATION_SERVICE_PROTO_FAILED_TO_PARSE,
                NULL_AD_UNIT_ID,
                null,
                null,
                null
            )
            throw IOException("Request to $urlInit failed due to $exception")
        } catch (exception: IOException) {
            if (response != null) {
                eventTracker.trackInstantiationHttpError(
                    gameId,
                    NULL_AD_UNIT_ID,
                    urlInit,
                    response.code
                )
            } else {
                // A status of 0 is reported when the post threw or returned null.
                eventTracker.trackInstantiationHttpError(
                    gameId,
                    NULL_AD_UNIT_ID,
                    urlInit,
                    0
                )
            }
            throw IOException("Request to $urlInit failed due to $exception")
        } finally {
            response?.close()
        }
    }

    /**
     * Constants shared by both fetch methods: both endpoints are built from BASE_URL,
     * INKUBATOR_VERSION is sent as the SDK version, and BACKOFF_MAX_IN_SECONDS caps the
     * exponential delay in fetchConfiguration.
     */
    private companion object {
        const val INKUBATOR_VERSION = "0.4.0"
        const val BASE_URL = "https://instantiation.example/v1"
        const val PATH_WATERFALL = "waterfall"
        const val PATH_INITIALIZE = "initialize"
        const val NULL_AD_UNIT_ID = "00000000-0000-0000-0000-000000000000"
        const val BACKOFF_MAX_IN_SECONDS = 30L
    }
}
