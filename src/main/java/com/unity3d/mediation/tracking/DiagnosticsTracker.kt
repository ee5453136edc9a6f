/*
 * Builds diagnostic events for ad load, show, adapter, token and HTTP failures, and posts them as
 * protobuf bytes through TrackingHttpClient. Each track method fills an event-details map and a
 * metrics map, picks an event type and hands them to sendDiagnosticEvent. That method adds device,
 * session and request fields and posts asynchronously with a DiagnosticCallback. Nothing is sent
 * while enabled is false, and the shown code never changes it from true.
 */
package com.unity3d.mediation.tracking

import com.unity3d.mediation.deviceinfo.DeviceConnectivityType
import com.unity3d.mediation.deviceinfo.DeviceInfoProvider
import com.unity3d.mediation.deviceinfo.DeviceInfoProviderImpl
import com.unity3d.mediation.errors.AdapterInitializationError
import com.unity3d.mediation.errors.AdapterLoadError
import com.unity3d.mediation.errors.HeaderBiddingTokenError
import com.unity3d.mediation.errors.LoadError
import com.unity3d.mediation.errors.ShowError
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.logger.Logger
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager
import com.unity3d.mediation.tracking.v2.proto.AdUnitType
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvents
import com.unity3d.mediation.tracking.v2.proto.NetworkType
import com.unity3d.mediation.tracking.v2.proto.WaterfallEventType
import java.util.UUID

class DiagnosticsTracker(
    private val httpClient: TrackingHttpClient,
    private val sessionManager: androidx.sqlite.db.a,
    deviceInfo: DeviceInfoProviderImpl
) : TrackingSink {

    /**
     * Kept as the interface type, but sendDiagnosticEvent casts it back to DeviceInfoProviderImpl
     * to read its fields.
     */
    private val deviceInfo: DeviceInfoProvider = deviceInfo
    /**
     * Added to an event only when it is non-null.
     */
    private var mediationSessionId: String? = null
    private var enabled: Boolean = true
    /**
     * The init error is stored through toString, so a null error becomes the text "null". Custom
     * init entries are put after the network info and replace any keys they share with it. The
     * init time is narrowed to Int.
     */
    fun trackAdapterInitFailed(adUnitId: String?, adNetwork: AdNetwork?, customInitError: Map<String, Any?>?, initTimeMs: Long, errorMessage: String?, adapterInitError: AdapterInitializationError?) {
        var errorInfo = hashMapOf<String, Any?>()
        errorInfo.put("ADAPTER_INITIALIZATION_ERROR", adapterInitError.toString())
        putAdNetworkInfo(errorInfo, adNetwork)
        customInitError?.let { errorInfo.putAll(it) }
        errorMessage?.let { errorInfo.put("ERROR_MESSAGE", it) }
        var metrics = hashMapOf<String, Any?>()
        metrics.put("SDK_INIT_TIME_MS", initTimeMs.toInt())
        // When an adapter fails to init for waterfall we do not know the loadId.
        sendDiagnosticEvent(adUnitId, WaterfallEventType.EVENT_TYPE_ADAPTER_INIT_FAILED, "00000000-0000-0000-0000-000000000000", null, errorInfo, metrics)
    }

    /**
     * Only interstitial and rewarded ad units produce an event, and other types return before
     * anything is sent. A null loadError still sends, with the error type LOAD_ERROR_null.
     */
    fun trackLoadError(adUnitId: String?, adUnitType: AdUnitType, placementId: String?, loadId: String?, loadError: LoadError?, timeMs: Long) {
        var eventDetails = hashMapOf<String, Any?>()
        eventDetails.put("ERROR_TYPE", "LOAD_ERROR_$loadError")
        var metrics = hashMapOf<String, Any?>()
        metrics.put("AD_UNIT_FAILED_TO_LOAD_TIME_MS", com.bumptech.glide.d.a(timeMs).toInt())
        val eventType: WaterfallEventType = when (adUnitType) {
            AdUnitType.AD_UNIT_TYPE_INTERSTITIAL -> {
                WaterfallEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD_FAILED
            }
            AdUnitType.AD_UNIT_TYPE_REWARDED -> {
                WaterfallEventType.EVENT_TYPE_REWARDED_ADUNIT_LOAD_FAILED
            }
            else -> {
                // Only interstitial and rewarded ad units are tracked.
                return
            }
        }
        sendDiagnosticEvent(adUnitId, eventType, placementId, loadId, eventDetails, metrics)
    }

    /**
     * Uses the same ad unit type filter as trackLoadError and sends no metrics.
     */
    fun trackShowError(
        adUnitId: String?,
        adUnitType: AdUnitType,
        placementId: String?,
        loadId: String?,
        lineItemId: String,
        adNetwork: AdNetwork,
        usageType: Enums.UsageType,
        showError: ShowError?) {
        // An empty line item id is dropped by the empty-value filter in sendDiagnosticEvent.
        var eventDetails = hashMapOf<String, Any?>("LINE_ITEM_ID" to lineItemId)
        eventDetails.put("ERROR_TYPE", "SHOW_ERROR_$showError")
        // Any usage type other than header bidder or traditional is recorded as
        // USAGE_TYPE_UNKNOWN.
        eventDetails.put("USAGE_TYPE", usageTypeName(usageType))
        putAdNetworkInfo(eventDetails, adNetwork)
        val eventType: WaterfallEventType = when (adUnitType) {
            AdUnitType.AD_UNIT_TYPE_INTERSTITIAL -> {
                WaterfallEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW_FAILED
            }
            AdUnitType.AD_UNIT_TYPE_REWARDED -> {
                WaterfallEventType.EVENT_TYPE_REWARDED_ADUNIT_SHOW_FAILED
            }
            else -> {
                // Only interstitial and rewarded ad units are tracked.
                return
            }
        }
        sendDiagnosticEvent(adUnitId, eventType, placementId, loadId, eventDetails, null)
    }

    /**
     * Shared send path for every track method. It builds one DiagnosticsEvent from device data,
     * the session id, a fresh request id and the given maps, then posts it without waiting for the
     * result.
     */
    fun sendDiagnosticEvent(
        adUnitId: String?,
        eventType: WaterfallEventType,
        placementId: String?,
        loadId: String?,
        eventDetails: HashMap<String, Any?>?,
        metrics: HashMap<String, Any?>?,
    ) {
        if (!enabled) {
            return
        }

        // Events without a load id are sent with a zero UUID
        var loadId = loadId
        // Every track method that passes null here, such as the header bidding token error, ends
        // up sending the zero UUID as its load id.
        if (loadId == null) {
            loadId = "00000000-0000-0000-0000-000000000000"
        }
        val eventBuilder = DiagnosticEvents.DiagnosticsEvent.newBuilder().apply {
            setPlatform()

            val deviceInfoProvider = this@DiagnosticsTracker.deviceInfo as DeviceInfoProviderImpl
            setSdkVersion(deviceInfoProvider.sdkVersion)
            setDeviceInfo(
                buildDeviceInfo(
                    deviceInfoProvider.make,
                    deviceInfoProvider.model,
                    deviceInfoProvider.apiLevel,
                    deviceInfoProvider.osVersion,
                    deviceInfoProvider.deviceConnectivityType
                )
            )
            setBundleId(deviceInfoProvider.bundleId)

            setAdUnitId(adUnitId)
            setEventType(eventType)
            setSentAtMs(com.bumptech.glide.d.b())
            setLoadId(loadId)
            // Each send gets a new random request id, so two events with identical data still
            // differ.
            setRequestId(UUID.randomUUID().toString())
            setSessionId(sessionManager.a)
            // The placement id is only set when present, so a null never reaches the builder.
            if (placementId != null) {
                setPlacementId(placementId)
            }
            this@DiagnosticsTracker.mediationSessionId?.let { setMediationSessionId(it) }

            // Entries whose value is null or an empty string are removed from the caller's own
            // map, so the caller sees the map shrink. Every remaining value must be a String,
            // because each one is cast to String.
            eventDetails?.let {
                // Uses an explicit iterator so entries can be removed during the loop without a
                // ConcurrentModificationException.
                val iterator = it.entries.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (next.value == null || (next.value as String).isEmpty()) {
                        iterator.remove()
                    }
                }

                // A map that became empty after filtering adds no details at all.
                if (it.isNotEmpty()) {
                    putAllEventDetails(it)
                }
            }
            // Metrics skip the null and empty filtering used for details and are passed as they
            // are.
            metrics?.let {
                if (it.isNotEmpty()) {
                    putAllMetrics(it)
                }
            }
        }

        // Only building and posting are guarded. An exception here is logged and the event
        // dropped, and no callback fires.
        try {
            val event = eventBuilder.build()
            httpClient.postAsync(event.toByteArray(), "https://diagnostics.example/api/v2/diagnostic", DiagnosticCallback(eventType))
        } catch (ex: Exception) {
            Logger.severe("Send Diagnostic Event Exception: ", ex)
        }
    }

    /**
     * A null error message or line item id is put into the map and then removed by the filter in
     * sendDiagnosticEvent. The load time goes through d.a and is then narrowed to Int.
     */
    fun trackAdapterLoadError(
        adUnitId: String?, placementId: String?, lineItemId: String?, loadId: String?,
        adNetwork: AdNetwork,
        adapterLoadError: AdapterLoadError, errorMessage: String?, loadTimeMs: Long
    ) {
        var eventDetails = hashMapOf<String, Any?>()
        eventDetails.put("ERROR_TYPE", "ADAPTER_LOAD_ERROR_$adapterLoadError")
        eventDetails.put("ERROR_MESSAGE", errorMessage)
        eventDetails.put("LINE_ITEM_ID", lineItemId)
        putAdNetworkInfo(eventDetails, adNetwork)

        var metrics = hashMapOf<String, Any?>()
        metrics.put("ADAPTER_FAILED_TO_LOAD_TIME_MS", com.bumptech.glide.d.a(loadTimeMs).toInt())
        sendDiagnosticEvent(adUnitId, WaterfallEventType.EVENT_TYPE_ADAPTER_LOAD_FAILED, placementId, loadId, eventDetails, metrics)
    }

    fun trackInstantiationHttpError(adUnitId: String?, placementId: String?, url: String?, responseCode: Int) {
        var eventDetails = hashMapOf<String, Any?>()
        eventDetails.put("STATUS_CODE", responseCode)

        var metrics = hashMapOf<String, Any?>()
        metrics.put("URL", url)

        sendDiagnosticEvent(adUnitId, WaterfallEventType.EVENT_TYPE_INSTANTIATION_SERVICE_HTTP_ERROR, placementId, null, metrics, eventDetails)
    }

    /**
     * Network info is added before the error fields. No load id is passed, so the zero UUID is
     * sent, and the elapsed time is narrowed to Int.
     */
    fun trackHeaderBiddingTokenError(
        adUnitId: String?, placementId: String?,
        adNetwork: AdNetwork,
        headerBiddingTokenError: HeaderBiddingTokenError, errorMessage: String?, tokenOperationTimeMs: Long
    ) {
        var eventDetails = hashMapOf<String, Any?>()
        putAdNetworkInfo(eventDetails, adNetwork)
        eventDetails.put("ERROR_TYPE", "HEADER_BIDDING_TOKEN_ERROR_$headerBiddingTokenError")
        eventDetails.put("ERROR_MESSAGE", errorMessage)

        var metrics = hashMapOf<String, Any?>()
        metrics.put("TOKEN_OPERATION_TIME_ELAPSED_IN_MILLISECONDS", tokenOperationTimeMs.toInt())
        sendDiagnosticEvent(adUnitId, WaterfallEventType.EVENT_TYPE_GET_HB_TOKEN_FAILED, placementId, null, eventDetails, metrics)
    }

    /**
     * The url and message are dropped when null or empty, while the status code is always sent as
     * a metric.
     */
    fun trackTrackingHttpError(
        adUnitId: String?,
        placementId: String?,
        loadId: String?,
        url: String?,
        errorMessage: String?,
        responseCode: Int
    ) {
        var eventDetails = hashMapOf<String, Any?>()
        eventDetails.put("URL", url)
        eventDetails.put("ERROR_MESSAGE", errorMessage)

        var metrics = hashMapOf<String, Any?>()
        metrics.put("STATUS_CODE", responseCode)
        sendDiagnosticEvent(adUnitId, WaterfallEventType.EVENT_TYPE_TRACKING_SERVICE_HTTP_ERROR, placementId, loadId, eventDetails, metrics)
    }

    companion object {

        /**
         * Adds the ad network name, adapter version and ad network SDK version when adapter
         * information exists for the given ad network; otherwise leaves the map unchanged.
         */
        @JvmStatic fun putAdNetworkInfo(details: HashMap<String, Any?>, adNetwork: AdNetwork?) {
            // The map is only changed when a summary is returned for the network.
            val summary = MediationAdaptersManager.getInfoForAdNetwork(adNetwork)

            summary?.let {
                details.put("AD_NETWORK_NAME", com.bumptech.glide.d.d(it.adNetwork))
                details.put("ADAPTER_VERSION", it.adapterSDKVersion)
                details.put("AD_NETWORK_SDK_VERSION", it.adNetworkSDKVersion)
            }
        }

        /**
         * The API level is sent as a string, so an API level of 33 becomes "33".
         */
        private fun buildDeviceInfo(
            make: String,
            model: String,
            apiLevel: Int,
            osVersion: String,
            deviceConnectivityType: DeviceConnectivityType
        ): DiagnosticEvents.DiagnosticsEvent.DeviceInfo {
            return DiagnosticEvents.DiagnosticsEvent.DeviceInfo.newBuilder()
                .setMake(make)
                .setModel(model)
                .setApiLevel(apiLevel.toString())
                .setOsVersion(osVersion)
                .setNetworkType(deviceConnectivityType.asTrackingRequestNetworkType())
                .build()
        }

        private fun DeviceConnectivityType.asTrackingRequestNetworkType(): NetworkType {
            // Maps by constant position rather than by name: position 0 becomes cellular, position
            // 1 becomes wifi and any other becomes unknown. Reordering DeviceConnectivityType
            // constants changes this mapping.
            return when (ordinal) {
                0 -> NetworkType.NETWORK_TYPE_CELLULAR
                1 -> NetworkType.NETWORK_TYPE_WIFI
                else -> NetworkType.NETWORK_TYPE_UNKNOWN
            }
        }

        private fun usageTypeName(usageType: Enums.UsageType): String {
            return when (usageType) {
                Enums.UsageType.USAGE_TYPE_HEADER_BIDDER -> "USAGE_TYPE_HEADER_BIDDER"
                Enums.UsageType.USAGE_TYPE_TRADITIONAL -> "USAGE_TYPE_TRADITIONAL"
                else -> "USAGE_TYPE_UNKNOWN"
            }
        }

    }
}
