/*
 * Receives the adapter's callbacks while a rewarded ad is shown and turns each one into a
 * publisher callback plus tracking. Every callback hands a runnable to runOnUiThread, which runs
 * it at once on the UI thread and posts it otherwise. Five of the six callbacks also report a
 * line-item action to the tracking handler, using the same context fields fixed at construction.
 * onClosed and onFailed put the rewarded ad's state holder back to UNLOADED, which lets load be
 * called again. onUserRewarded also records a reward event and, when redeem data and a base URL
 * exist, sends a server-to-server event through the retry manager before the reward reaches the
 * publisher.
 */
package com.unity3d.mediation

import android.app.Activity
import com.unity3d.mediation.errors.ShowError
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener
import com.unity3d.mediation.s2s.v1.proto.S2SEvents
import java.util.Date
import java.util.HashMap
import java.util.UUID

/**
 * Mediation network rewarded ad show lifecycle callback object.
 */
class MediationRewardedShowCallback(
    val rewardedAd: RewardedAd,
    val showOptions: RewardedAdShowOptions?,
    val showListener: IRewardedAdShowListener,
    val trackingHandler: com.unity3d.mediation.tracking.h,
    val eventTracker: com.unity3d.mediation.tracking.e,
    val s2sClient: com.unity3d.mediation.s2s.a,
    val lineItemId: String,
    val adNetwork: AdNetwork?,
    val adUnitId: String,
    val appId: String,
    val impressionInfo: a,
    val adInstance: com.unity3d.mediation.tracking.g,
    val isNewImpression: Boolean,
    val auctionId: String,
    val usageType: Enums.UsageType,
    val placementName: String,
    val activity: Activity,
) : IMediationRewardedShowListener {

    /**
     * Called when an ad has been clicked.
     */
    override fun onClicked() {
        // The runnable is handed over before the CLICK action is tracked, so when this is called
        // off the UI thread the publisher callback does not wait on tracking.
        activity.runOnUiThread(c(this, 2))

        (trackingHandler as com.unity3d.mediation.tracking.o).d(
            lineItemId,
            com.bumptech.glide.d.d(adNetwork),
            com.unity3d.mediation.tracking.v2.proto.k.LINE_ITEM_ACTION_CLICK,
            adInstance,
            appId,
            adUnitId,
            auctionId,
            usageType,
            placementName
        )

    }

    /**
     * Called when the ad has closed.
     */
    override fun onClosed() {
        // The state is reset before the publisher callback, so a load called from that callback
        // passes the UNLOADED check instead of warning about a showing ad.
        rewardedAd.adStateHolder.a(AdState.UNLOADED)
        activity.runOnUiThread(c(this, 4))

        (trackingHandler as com.unity3d.mediation.tracking.o).d(
            lineItemId,
            com.bumptech.glide.d.d(adNetwork),
            com.unity3d.mediation.tracking.v2.proto.k.LINE_ITEM_ACTION_COMPLETE,
            adInstance,
            appId,
            adUnitId,
            auctionId,
            usageType,
            placementName
        )

    }

    /**
     * Called when an ad has failed to show.
     */
    override fun onFailed(error: ShowError, message: String) {
        // As in onClosed, the state returns to UNLOADED first. The error and message go to the
        // runnable and are then tracked as a rewarded show failure, together with the instance,
        // line item, network and usage type.
        rewardedAd.adStateHolder.a(AdState.UNLOADED)
        activity.runOnUiThread(com.google.firebase.perf.session.b(14, this, error, message))

        (eventTracker as com.unity3d.mediation.tracking.b).d(
            appId,
            com.unity3d.mediation.tracking.v2.proto.n.AD_UNIT_FORMAT_REWARDED,
            adUnitId,
            (adInstance as com.unity3d.mediation.tracking.i).a.instanceId,
            lineItemId,
            adNetwork,
            usageType,
            error
        )
    }

    /**
     * Called when an ad has registered an impression.
     */
    override fun onImpression() {
        // A new impression gets a fresh UUID and an epoch-millisecond timestamp string stored in
        // impressionInfo before its runnable is posted, so that runnable can read them. A repeated
        // impression leaves impressionInfo unchanged and uses a different runnable.
        val runnable = when {
            isNewImpression -> {
                val uuid = UUID.randomUUID().toString()
                impressionInfo.d = uuid
                impressionInfo.q = Date().time.toString()
                c(this, 0)
            }
            else -> {
                c(this, 1)
            }
        }

        activity.runOnUiThread(runnable)

        (trackingHandler as com.unity3d.mediation.tracking.o).d(
            lineItemId,
            com.bumptech.glide.d.d(adNetwork),
            com.unity3d.mediation.tracking.v2.proto.k.LINE_ITEM_ACTION_IMPRESSION,
            adInstance,
            appId,
            adUnitId,
            auctionId,
            usageType,
            placementName
        )
    }

    /**
     * Called when an ad is being shown to a user.
     */
    override fun onShown() {
        activity.runOnUiThread(c(this, 3))

        (trackingHandler as com.unity3d.mediation.tracking.o).d(
            lineItemId,
            com.bumptech.glide.d.d(adNetwork),
            com.unity3d.mediation.tracking.v2.proto.k.LINE_ITEM_ACTION_AD_SHOWN,
            adInstance,
            appId,
            adUnitId,
            auctionId,
            usageType,
            placementName
        )
    }

    /**
     * Called when a user has received a reward.
     */
    override fun onUserRewarded(reward: IMediationReward) {
        (trackingHandler as com.unity3d.mediation.tracking.o).d(
            lineItemId,
            com.bumptech.glide.d.d(adNetwork),
            com.unity3d.mediation.tracking.v2.proto.k.LINE_ITEM_ACTION_REWARD_CALLBACK,
            adInstance,
            appId,
            adUnitId,
            auctionId,
            usageType,
            placementName
        )

        // adInstance must be a com.unity3d.mediation.tracking.i, or this cast throws. Its config
        // supplies both the instance id here and the waterfall id for the server event.
        val adInstanceConfig = adInstance as com.unity3d.mediation.tracking.i
        val instanceId = adInstanceConfig.a.instanceId
        val rewardType = reward.type
        val rewardAmount = reward.amount
        val tracker = eventTracker as com.unity3d.mediation.tracking.b
        val tags = HashMap<String, String>()
        // The reward type and amount go in as string tags alongside what j adds for the network,
        // and no metrics are sent.
        tags["REWARD_TYPE"] = rewardType
        tags["REWARD_AMOUNT"] = rewardAmount
        com.unity3d.mediation.tracking.b.j(tags, adNetwork)
        tracker.e(
            appId,
            com.unity3d.mediation.tracking.v2.proto.r.EVENT_TYPE_REWARDED_ADUNIT_USER_REWARDED,
            adUnitId,
            instanceId,
            tags,
            null
        )

        // Send the s2s event.
        val options = showOptions
        // The server-to-server event goes out only when show options were passed and carry redeem
        // data. In every case the reward still reaches the publisher below.
        if (options != null && options.s2SRedeemData != null) {
            val s2SRedeemData = options.s2SRedeemData
            val waterfallId = adInstanceConfig.a.adUnit.waterfall.waterfallId
            val s2sInstanceId = adInstanceConfig.a.instanceId
            val s2sSender = s2sClient as com.unity3d.mediation.s2s.c
            val baseUrl = s2sSender.d
            // A null or empty base URL skips the event without notice. The path is appended as is,
            // so a base that ends in a slash yields a double slash.
            if (baseUrl != null && baseUrl.length != 0) {
                val url = baseUrl + "/api/v1/events"
                val eventBuilder = S2SEvents.S2SEvent.newBuilder()
                eventBuilder.d()
                eventBuilder.h(s2SRedeemData.userId)
                eventBuilder.g(s2SRedeemData.customData)
                eventBuilder.f(appId)
                eventBuilder.e(adUnitId)
                val loggingBuilder = S2SEvents.S2SEvent.LoggingData.newBuilder()
                // Network ordinals without an S2S counterpart are reported as UNKNOWN.
                val s2sNetwork = if (adNetwork != null) {
                    // The mapping follows the declaration order of AdNetwork, so reordering that
                    // enum changes which network is reported. Ordinal 6, any ordinal above 8 and a
                    // null network all map to UNKNOWN.
                    when (adNetwork.ordinal) {
                        0 -> com.unity3d.mediation.s2s.v1.proto.d.ADCOLONY
                        1 -> com.unity3d.mediation.s2s.v1.proto.d.ADMOB
                        2 -> com.unity3d.mediation.s2s.v1.proto.d.APPLOVIN
                        3 -> com.unity3d.mediation.s2s.v1.proto.d.FACEBOOK
                        4 -> com.unity3d.mediation.s2s.v1.proto.d.IRONSOURCE
                        5 -> com.unity3d.mediation.s2s.v1.proto.d.MOPUB
                        7 -> com.unity3d.mediation.s2s.v1.proto.d.UNITY
                        8 -> com.unity3d.mediation.s2s.v1.proto.d.VUNGLE
                        else -> com.unity3d.mediation.s2s.v1.proto.d.UNKNOWN
                    }
                } else {
                    com.unity3d.mediation.s2s.v1.proto.d.UNKNOWN
                }
                loggingBuilder.d(s2sNetwork)
                loggingBuilder.h(waterfallId)
                loggingBuilder.g(s2sSender.a.a)
                loggingBuilder.e(s2sInstanceId)
                loggingBuilder.f(lineItemId)
                loggingBuilder.c()
                eventBuilder.c(loggingBuilder.build() as S2SEvents.S2SEvent.LoggingData)
                val event = eventBuilder.build() as S2SEvents.S2SEvent
                // The request goes to the retry manager under the action name
                // S2S_ACTION_REDEEM_CALLBACKS with policy ON_COMPLETION, and its callback is a new
                // com.unity3d.mediation.s2s.b.
                val request = androidx.datastore.core.o(5, s2sSender, event, url)
                val callback = com.unity3d.mediation.s2s.b()
                (s2sSender.c as com.unity3d.mediation.retrymanager.e).b(
                    request,
                    "S2S_ACTION_REDEEM_CALLBACKS",
                    callback,
                    com.unity3d.mediation.retrymanager.a.ON_COMPLETION
                )
            }
        }

        // The reward is wrapped in a holder and handed to the UI thread last, after this method
        // has dispatched all tracking and the server event.
        val rewardHolder = com.google.android.material.snackbar.h()
        rewardHolder.a_4 = reward
        activity.runOnUiThread(com.inmobi.ads.controllers.i(26, this, rewardHolder))


    }
}
