/*
 * Keeps the state of one ad unit and runs its load and show steps, while subclasses supply the
 * format, waterfall and id. The constructor takes its collaborators from the shared container i.l
 * and records a creation event for the rewarded and interstitial formats. load moves the state
 * holder from UNLOADED to LOADING with a compare-and-set, starts a new request id, records
 * tracking events and submits the load work to the executor. show moves LOADED to SHOWING, then
 * either shows loadedAd and records a show event with a loaded-to-show metric, or reports
 * AD_NOT_LOADED and falls back to UNLOADED. Per-load values sit in atomic references so that
 * writes from other threads are visible to show.
 */
package com.unity3d.mediation

import android.app.Activity
import android.os.SystemClock
import com.inmobi.media.ud
import com.unity3d.mediation.errors.ShowError
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.logger.Logger
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.ad.IMediationAd
import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener
import java.util.UUID
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference

abstract class BaseAdUnit(val activity: Activity, @JvmField val adUnitId: String) {

    /**
     * Per-load results that show reads: the ad to show, its line item, network, usage type and
     * tracking instance. Nothing in this class sets them, so show sees null until they are filled.
     */
    val loadedAd = AtomicReference<IMediationAd<Any, Any>>()
    val lineItemId = AtomicReference<String>()
    val adNetwork = AtomicReference<AdNetwork>()
    val usageType = AtomicReference<Enums.UsageType>()
    val adInstance = AtomicReference<com.unity3d.mediation.tracking.g>()
    /**
     * Holds a fresh UUID string for each load call that passes the state check, and show sends the
     * latest one with its SHOW_CALLED action, which ties a show to the load before it.
     */
    val requestId = AtomicReference<String>()
    @Volatile var isReady = false
    /**
     * show passes this to com.bumptech.glide.d.a for the loaded-to-show metric and then sets it
     * back to zero.
     */
    var loadedAtMillis = 0L

    val adUnitConfig: v
    val executor: ExecutorService
    val trackingHandler: com.unity3d.mediation.tracking.h
    val sessionManager: u
    val utilities: com.unity3d.mediation.utilities.e
    val eventTracker: com.unity3d.mediation.tracking.e
    val deviceInfo: com.unity3d.mediation.deviceinfo.d
    val adapterFactory: s
    val dataStore: x

    val adStateHolder: com.unity3d.mediation.ad.b
    val impressionInfo: a
    val packageName: String

    /**
     * The order of assignments matters: adUnitConfig must be set before resolveAdUnitId casts it,
     * and eventTracker before the creation event is recorded. deviceInfo, adapterFactory and
     * dataStore are assigned only afterwards.
     */
    init {
        val dependencyContainer = i.l

        // requireNonNull throws NullPointerException when the container field is null, so a unit
        // cannot be built before the container is filled.
        this.adUnitConfig = Objects.requireNonNull(dependencyContainer.f)
        this.executor = Objects.requireNonNull(dependencyContainer.a)
        this.trackingHandler = Objects.requireNonNull(dependencyContainer.d)
        this.sessionManager = Objects.requireNonNull(dependencyContainer.e)
        this.utilities = Objects.requireNonNull(dependencyContainer.g)
        this.eventTracker = Objects.requireNonNull(dependencyContainer.c)

        // resolveAdUnitId and getAdUnitFormat run from the base constructor, so subclass overrides
        // execute before the subclass's own fields are initialised and must not depend on them.
        val appId = resolveAdUnitId()
        // Only the rewarded and interstitial formats emit a creation event, and any other format
        // records nothing.
        when (this.getAdUnitFormat()) {
            com.unity3d.mediation.tracking.v2.proto.n.AD_UNIT_FORMAT_REWARDED ->
                (eventTracker as com.unity3d.mediation.tracking.b).e(
                    appId,
                    com.unity3d.mediation.tracking.v2.proto.r.EVENT_TYPE_REWARDED_ADUNIT_CREATED,
                    adUnitId,
                    null,
                    null,
                    null
                )
            com.unity3d.mediation.tracking.v2.proto.n.AD_UNIT_FORMAT_INTERSTITIAL ->
                (eventTracker as com.unity3d.mediation.tracking.b).e(
                    appId,
                    com.unity3d.mediation.tracking.v2.proto.r.EVENT_TYPE_INTERSTITIAL_ADUNIT_CREATED,
                    adUnitId,
                    null,
                    null,
                    null
                )
            else -> Unit
        }

        this.deviceInfo = Objects.requireNonNull(dependencyContainer.h)
        this.adapterFactory = Objects.requireNonNull(dependencyContainer.i)
        this.dataStore = Objects.requireNonNull(dependencyContainer.j)

        adStateHolder = com.unity3d.mediation.ad.b(adUnitId)
        impressionInfo = a()
        packageName = activity.packageName
    }

    abstract fun getAdUnitFormat(): com.unity3d.mediation.tracking.v2.proto.n
    abstract fun getWaterfall(): com.unity3d.mediation.waterfallservice.a
    abstract fun getAdUnitId(): String

    open fun show(showListener: com.unity3d.mediation.ad.d?, listener: IMediationAdShowListener) {
        // A null show listener fails fast with IllegalArgumentException before any state is
        // touched.
        if (showListener == null)
            throw IllegalArgumentException("You must pass in a valid ShowListener.")

        val state = adStateHolder.b
        // Only the caller whose compare-and-set wins moves LOADED to SHOWING, so two concurrent
        // show calls cannot both go on. If the compare-and-set failed but the state reads LOADED
        // again, the loop retries instead of warning.
        while (!state.compareAndSet(AdState.LOADED, AdState.SHOWING)) {
            if (state.get() == AdState.LOADED) {
                continue
            }

            val adUnitMessage = "Ad with adUnitId: " + adStateHolder.a
            // The state is read again for the message, so the message names the state seen at that
            // moment. Any state other than the three listed returns without a warning.
            val warningMessage = when (adStateHolder.b.get()) {
                AdState.LOADING -> "Cannot show a loading ad unit. " + adUnitMessage + " is currently loading."
                AdState.SHOWING -> adUnitMessage + " is already showing. You cannot call show on it again."
                AdState.UNLOADED -> "Must load AdUnit before showing. " + adUnitMessage + " is currently not loaded."
                else -> return
            }

            Logger.warning (warningMessage)
            return
        }

        (trackingHandler as com.unity3d.mediation.tracking.o).c(
            (adUnitConfig as c0).l,
            adUnitId,
            com.unity3d.mediation.tracking.v2.proto.i.AD_UNIT_ACTION_SHOW_CALLED,
            requestId.get(),
            (adUnitConfig as c0).n
        )

        when {
            // When an ad is present, the adapter's show runs first and the event is recorded after
            // it. adInstance must already hold a com.unity3d.mediation.tracking.i, or the cast
            // throws.
            loadedAd.get() != null -> {
                loadedAd.get().show(activity, listener)

                val appId = (adUnitConfig as c0).l
                val adUnitFormat = getAdUnitFormat()
                val instanceId = (adInstance.get() as com.unity3d.mediation.tracking.i).a.instanceId
                val network = adNetwork.get()
                val type = usageType.get()
                val loadedAt = loadedAtMillis
                val tracker = eventTracker as com.unity3d.mediation.tracking.b
                val tags = HashMap<String, String>()
                // The tags carry the usage-type text from com.unity3d.mediation.tracking.b.a, and
                // j receives the same map together with the network.
                tags["USAGE_TYPE"] = com.unity3d.mediation.tracking.b.a(type)
                com.unity3d.mediation.tracking.b.j(tags, network)
                val metrics = HashMap<String, Int>()
                // The metric takes what com.bumptech.glide.d.a returns for loadedAtMillis,
                // narrowed by toInt, which keeps only the low 32 bits of a larger Long.
                metrics["AD_UNIT_LOADED_TO_SHOW_TIME_MS"] = com.bumptech.glide.d.a(loadedAt).toInt()
                when (adUnitFormat) {
                    com.unity3d.mediation.tracking.v2.proto.n.AD_UNIT_FORMAT_REWARDED -> tracker.e(
                        appId,
                        com.unity3d.mediation.tracking.v2.proto.r.EVENT_TYPE_REWARDED_ADUNIT_SHOW,
                        adUnitId,
                        instanceId,
                        tags,
                        metrics
                    )
                    com.unity3d.mediation.tracking.v2.proto.n.AD_UNIT_FORMAT_INTERSTITIAL -> tracker.e(
                        appId,
                        com.unity3d.mediation.tracking.v2.proto.r.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW,
                        adUnitId,
                        instanceId,
                        tags,
                        metrics
                    )
                    else -> Unit
                }

                loadedAtMillis = 0L // reset the loadedTime at show call.
            }
            else -> {
                // No ad is present although the state was LOADED. The failure is tracked, the
                // state goes back to UNLOADED so a new load can pass its compare-and-set, and the
                // show listener receives AD_NOT_LOADED.
                val errorMessage = ShowError.AD_NOT_LOADED

                (eventTracker as com.unity3d.mediation.tracking.b).d(
                    (adUnitConfig as c0).l,
                    getAdUnitFormat(),
                    adUnitId,
                    (adInstance.get() as com.unity3d.mediation.tracking.i).a.instanceId,
                    this.lineItemId.get(),
                    this.adNetwork.get(),
                    this.usageType.get(),
                    errorMessage
                )

                adStateHolder.a(AdState.UNLOADED)
                showListener.b(errorMessage)
            }
        }
    }

    /**
     * Returns the config's l field, which serves as the app id. Only the constructor calls this
     * method, while load and show read the same field directly, so an override changes only the
     * creation event.
     */
    open fun resolveAdUnitId() = (adUnitConfig as c0).l

    open fun load(listener: com.unity3d.mediation.ad.c?) {
        if (listener == null)
            throw IllegalArgumentException("You must pass in a valid LoadListener.")

        val state = adStateHolder.b
        // This mirrors show: only a winning UNLOADED to LOADING compare-and-set starts a load, a
        // fresh read of UNLOADED retries, and any other state warns or returns.
        while (!state.compareAndSet(AdState.UNLOADED, AdState.LOADING)) {
            if (state.get() == AdState.UNLOADED) {
                continue
            }

            val adUnitMessage = "AdUnit with adUnitId: " + adStateHolder.a
            val warningMessage = when (adStateHolder.b.get()) {
                AdState.LOADING -> "You cannot call load on a currently loading ad. " + adUnitMessage + " is currently being loaded."
                AdState.SHOWING -> "You cannot call load on a currently showing ad. " + adUnitMessage + " is currently showing."
                AdState.LOADED -> adUnitMessage + " has already loaded."
                else -> return
            }

            Logger.warning (warningMessage)
            return
        }
        // The id is replaced before the LOAD_CALLED action, so that action and later show tracking
        // carry the same new id.
        requestId.set(UUID.randomUUID().toString())
        (trackingHandler as com.unity3d.mediation.tracking.o).c(
            (adUnitConfig as c0).l,
            adUnitId,
            com.unity3d.mediation.tracking.v2.proto.i.AD_UNIT_ACTION_LOAD_CALLED,
            this.requestId.get(),
            (adUnitConfig as c0).n
        )

        val appId = (adUnitConfig as c0).l
        val tracker = eventTracker as com.unity3d.mediation.tracking.b
        when (getAdUnitFormat()) {
            com.unity3d.mediation.tracking.v2.proto.n.AD_UNIT_FORMAT_REWARDED -> tracker.e(
                appId,
                com.unity3d.mediation.tracking.v2.proto.r.EVENT_TYPE_REWARDED_ADUNIT_LOAD,
                adUnitId,
                null,
                null,
                null
            )
            com.unity3d.mediation.tracking.v2.proto.n.AD_UNIT_FORMAT_INTERSTITIAL -> tracker.e(
                appId,
                com.unity3d.mediation.tracking.v2.proto.r.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD,
                adUnitId,
                null,
                null,
                null
            )
            else -> Unit
        }


        // elapsedRealtime is monotonic and keeps counting through device sleep, so changes to the
        // wall clock do not affect it. It is taken after the tracking calls above.
        val requestStartTime = SystemClock.elapsedRealtime()
        // The load work runs on the executor; the second task gets the load start time.
        executor.submit(ud(this, 20))
        executor.submit(com.applovin.exoplayer2.m.r(this, listener, requestStartTime, 3))
    }

    companion object {
        @JvmStatic
        fun notifyLoadFailed(listener: com.unity3d.mediation.ad.c, error: f0) {
            listener.d(error.a, error.message)
        }
    }
}
