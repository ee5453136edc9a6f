/*
 * Starts a purchase: it checks the request against flags on the billing client, builds a
 * buy-intent request, and opens the returned intent through ProxyBillingActivity. Control runs top
 * to bottom through a chain of guards. Each guard that fails passes its response code, wrapped by
 * b.O with its own first number, to client.f.q and also to client.d, then returns. When client.k
 * is false, a plain request x(1, ...) carrying only the product id and type is scheduled;
 * otherwise a Bundle of extras is built and sent with y(...). Either task is awaited for up to
 * 5000 ms, and only a zero response code leads to an activity being started.
 */
package ai.prinolix.payments.implementation

import ai.prinolix.adapter.viewholder.Casts
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.media2.exoplayer.external.util.b
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.d
import com.android.billingclient.api.e
import com.android.billingclient.api.h
import com.android.billingclient.api.j
import com.android.billingclient.api.t
import com.android.billingclient.api.x
import com.android.billingclient.api.y
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzz
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.json.JSONObject

private const val TAG = "BillingClient"

/**
 * Although declared suspend, nothing inside suspends: buyIntentTask.get blocks the calling thread
 * for up to 5 s, and activity.startActivity is then called on that same thread.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION")
internal suspend fun launchBillingFlow(
    client: d, activity: Activity, params: h
) {
    // The parameter is shadowed by its cast, so a client of any type other than e throws
    // ClassCastException before any guard runs.
    val client = client as e

    // This check runs before params are read. When client.b() is false, the call exits with t.l
    // and first number 2, the same response code later used for unexpected exceptions.
    if (!client.b()) {
        val responseCode = t.l
        client.f.q(b.O(2, 2, responseCode))
        client.d(responseCode)
        return
    }

    // The items are copied into a fresh list. The cast is unchecked, so an element that is not a
    // SkuDetails only fails later, when it is read as one.
    val skuDetailsList = ArrayList<SkuDetails>()
    skuDetailsList.addAll(params.g as ArrayList<SkuDetails>)
    val productDetailsParamsList = params.f as List<Any?>
    val skuDetails = zzz.zza(skuDetailsList, null) as SkuDetails
    Casts.castProductDetailsParams(zzz.zza(productDetailsParamsList, null))
    // The first entry's JSON supplies the primary product id and, further down, packageName; later
    // items reach the request only as additionalSkus.
    val skuJson: JSONObject = skuDetails.b
    val SKU: String = skuJson.optString("productId")
    val skuType: String = skuDetails.a()

    // Subscription purchases need client.i; any other type skips this guard.
    if (skuType == "subs" && !client.i) {
        zzb.zzj(TAG, "Current client doesn't support subscriptions.")
        val responseCode = t.n
        client.f.q(b.O(9, 2, responseCode))
        client.d(responseCode)
        return
    }

    val accountId = params.c as String?
    val profileId = params.d as String?
    val subsUpdateParams = params.e as androidx.activity.result.h
    val oldSkuPurchaseToken = subsUpdateParams.c as String?
    val originalExternalTransactionId = subsUpdateParams.d as String?
    val isOfferPersonalized = params.b
    val isVrPurchaseFlow = params.a

    // Any one of these extras, or a nonzero value in either proration field, needs client.k. For
    // example, accountId "a" with client.k false exits with t.h and first number 18, so the plain
    // request built below never receives extras it has no way to carry.
    if ((accountId != null || profileId != null || originalExternalTransactionId != null ||
                subsUpdateParams.a != 0 || subsUpdateParams.b != 0 || isVrPurchaseFlow || isOfferPersonalized) &&
        !client.k
    ) {
        zzb.zzj(TAG, "Current client doesn't support extra params for buy intent.")
        val responseCode = t.h
        client.f.q(b.O(18, 2, responseCode))
        client.d(responseCode)
        return
    }

    // Two or more SkuDetails need client.p; a single item passes whatever client.p is.
    if (skuDetailsList.size > 1 && !client.p) {
        zzb.zzj(TAG, "Current client doesn't support multi-item purchases.")
        val responseCode = t.o
        client.f.q(b.O(19, 2, responseCode))
        client.d(responseCode)
        return
    }

    if (productDetailsParamsList.isNotEmpty() && !client.q) {
        zzb.zzj(TAG, "Current client doesn't support purchases with ProductDetails.")
        val responseCode = t.q
        client.f.q(b.O(20, 2, responseCode))
        client.d(responseCode)
        return
    }

    val handler: Handler = client.c
    val buyIntentTask: Future<*>

    // client.k picks the request shape: without it only SKU and skuType reach x, so the Bundle
    // below is built only on the other branch.
    if (!client.k) {
        // The task is scheduled through client.g with a 5000 ms argument and the client's handler,
        // and its result is read as a Future below.
        buyIntentTask = client.g(x(1, client, SKU, skuType), 5000L, null, handler)
    } else {
        val enablePendingPurchases = client.l
        val enableAlternativeBilling = client.s
        val subscriptionPackageName: String = skuJson.optString("packageName")
        val accountName = null

        // apply is inline, so a bare return inside it leaves launchBillingFlow itself, not just
        // the lambda.
        val bundle = Bundle().apply {
            this.putString("playBillingLibraryVersion", client.b)
            // When both proration values are nonzero, subsUpdateParams.b wins: a = 1 and b = 3
            // write prorationMode 3.
            if (subsUpdateParams.b != 0) {
                this.putInt("prorationMode", subsUpdateParams.b)
            } else if (subsUpdateParams.a != 0) {
                this.putInt("prorationMode", subsUpdateParams.a)
            }
            // TextUtils.isEmpty treats null and "" alike, so an empty accountId or profileId adds
            // no key.
            if (!TextUtils.isEmpty(accountId)) {
                this.putString("accountId", accountId)
            }
            if (!TextUtils.isEmpty(profileId)) {
                this.putString("obfuscatedProfileId", profileId)
            }
            if (isOfferPersonalized) {
                this.putBoolean("isOfferPersonalizedByDeveloper", true)
            }
            if (!TextUtils.isEmpty(null)) {
                this.putStringArrayList("skusToReplace", ArrayList(Arrays.asList(*arrayOf<String?>(null))))
            }
            if (!TextUtils.isEmpty(oldSkuPurchaseToken)) {
                this.putString("oldSkuPurchaseToken", oldSkuPurchaseToken)
            }
            if (!TextUtils.isEmpty(null)) {
                this.putString("oldSkuPurchaseId", null)
            }
            if (!TextUtils.isEmpty(originalExternalTransactionId)) {
                this.putString("originalExternalTransactionId", originalExternalTransactionId)
            }
            if (!TextUtils.isEmpty(null)) {
                this.putString("paymentsPurchaseParams", null)
            }
            if (enablePendingPurchases) {
                this.putBoolean("enablePendingPurchases", true)
            }
            if (enableAlternativeBilling) {
                this.putBoolean("enableAlternativeBilling", true)
            }

            if (skuDetailsList.isNotEmpty()) {
                val skuDetailsTokens = ArrayList<String>()
                val subscriptionOfferTokensFinal = ArrayList<String>()
                val subscriptionOfferIdsFinal = ArrayList<String>()
                val offerTags = ArrayList<Int>()
                val serializedDocids = ArrayList<String>()
                var offerTokenPresent = false
                var offerIdPresent = false
                var offerTagPresent = false
                var serializedDocidPresent = false
                // Each item adds one entry to the offer token, offer id, offer type and docid
                // lists, even when the value is empty, which keeps those lists index-aligned with
                // skuDetailsList. skuDetailsTokens only takes non-empty values, so it is not
                // aligned.
                for (item in skuDetailsList) {
                    val itemJson = item.b
                    if (itemJson.optString("skuDetailsToken").isNotEmpty()) {
                        skuDetailsTokens.add(itemJson.optString("skuDetailsToken"))
                    }

                    // offerIdToken is preferred; offer_id_token is read only when the first is
                    // missing or empty.
                    var offerToken = itemJson.optString("offerIdToken")
                    if (offerToken.isEmpty()) {
                        offerToken = itemJson.optString("offer_id_token")
                    }
                    val offerId: String = itemJson.optString("offer_id")
                    // optInt yields 0 for a missing offer_type, and 0 is the value offerTagPresent
                    // treats as absent.
                    val offerType = itemJson.optInt("offer_type")
                    val serializedDocid = itemJson.optString("serializedDocid")
                    subscriptionOfferTokensFinal.add(offerToken)
                    offerTokenPresent = offerTokenPresent or !TextUtils.isEmpty(offerToken)
                    subscriptionOfferIdsFinal.add(offerId)
                    offerIdPresent = offerIdPresent or !TextUtils.isEmpty(offerId)
                    offerTags.add(offerType)
                    offerTagPresent = offerTagPresent or (offerType != 0)
                    serializedDocidPresent = serializedDocidPresent or !TextUtils.isEmpty(
                        serializedDocid
                    )
                    serializedDocids.add(serializedDocid)
                }

                if (skuDetailsTokens.isNotEmpty()) {
                    this.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                }

                // Each aligned list is written only when at least one item had a value: items with
                // tokens "" and "t1" give ["", "t1"], while two empty tokens give no key at all.
                if (offerTokenPresent) {
                    this.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", subscriptionOfferTokensFinal)
                }

                if (offerIdPresent) {
                    this.putStringArrayList("SKU_OFFER_ID_LIST", subscriptionOfferIdsFinal)
                }

                if (offerTagPresent) {
                    this.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTags)
                }

                if (serializedDocidPresent) {
                    this.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids)
                }

                // Index 0 is the primary SKU, already sent separately, so three items give two
                // entries in each additional list.
                if (skuDetailsList.size > 1) {
                    val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                    val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                    for (i in 1 until skuDetailsList.size) {
                        val additionalSkuDetails: SkuDetails = skuDetailsList[i]
                        additionalSkus.add(additionalSkuDetails.b.optString("productId"))
                        additionalSkuTypes.add(additionalSkuDetails.a())
                    }
                    this.putStringArrayList("additionalSkus", additionalSkus)
                    this.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }
            } else {
                val additionalSkus = ArrayList<String>(productDetailsParamsList.size - 1)
                val additionalSkuTypes = ArrayList<String>(productDetailsParamsList.size - 1)
                val skuDetailsTokens = ArrayList<String>()
                val subscriptionOfferTokensFinal = ArrayList<String>()
                val serializedDocids = ArrayList<String>()
                if (productDetailsParamsList.size > 0) {
                    // any product details entry ends the flow here
                    Casts.castProductDetailsParams(productDetailsParamsList[0])
                    throw NullPointerException()
                }
                this.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", subscriptionOfferTokensFinal)
                if (skuDetailsTokens.isNotEmpty()) {
                    this.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                }
                if (serializedDocids.isNotEmpty()) {
                    this.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids)
                }
                if (additionalSkus.isNotEmpty()) {
                    this.putStringArrayList("additionalSkus", additionalSkus)
                    this.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }
            }

            // This check comes after the offer lists are filled. An offer token list needs
            // client.n; without it, the return leaves the whole function with t.p and first number
            // 21, and no task is started.
            if (this.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.n) {
                val responseCode = t.p
                client.f.q(b.O(21, 2, responseCode))
                client.d(responseCode)
                return
            }

            // The first item's packageName is also the condition for feature 15 below.
            if (!TextUtils.isEmpty(subscriptionPackageName)) {
                this.putString("skuPackageName", subscriptionPackageName)
            }

            if (!TextUtils.isEmpty(accountName)) {
                this.putString("accountName", accountName)
            }

            // PROXY_PACKAGE is read from the launching activity's intent. A null intent only
            // produces a message under TAG, and the request goes on without proxy keys.
            val activityIntent = activity.intent
            if (activityIntent == null) {
                zzb.zzj(TAG, "Activity's intent is null.")
            } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                val proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE")
                this.putString("proxyPackage", proxyPackage)
                try {
                    val versionName =
                        client.e.packageManager.getPackageInfo(proxyPackage ?: "", 0).versionName
                    this.putString("proxyPackageVersion", versionName)
                } catch (e: PackageManager.NameNotFoundException) {
                    // A proxy package that is not installed still sends proxyPackage, with this
                    // text in place of a version.
                    this.putString("proxyPackageVersion", "package not found")
                }
            }
        }

        // Branches are tried in order and the first true one wins. With client.q, a non-empty
        // product details list and client.o all true, 17 is used. With q false, o true and a
        // packageName present, 15 is used. Otherwise 9 is used when client.l is true, else 6.
        val feature = when {
            client.q && productDetailsParamsList.isNotEmpty() -> {
                17
            }

            client.o && !TextUtils.isEmpty(subscriptionPackageName) -> {
                15
            }

            client.l -> {
                9
            }

            else ->
                6
        }

        // The same 5000 ms and handler are used as on the plain path, so both paths share the wait
        // below.
        buyIntentTask = client.g(
            y(
                client, feature, SKU, skuType, params, bundle
            ), 5000L, null, handler
        )
    }

    try {
        // get waits at most 5000 ms; on expiry it raises TimeoutException, which the catch
        // handles.
        val intentResult = buyIntentTask.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
        val responseCode = zzb.zzb(intentResult, TAG)
        val errorMessage = zzb.zzf(intentResult, TAG)
        // Any nonzero code is passed on with the message read from the same bundle, and the flow
        // stops under first number 3.
        if (responseCode != 0) {
            zzb.zzj(TAG, "Unable to buy item, Error response code: $responseCode")
            val builder = j.a()
            builder.a = responseCode
            builder.b = errorMessage
            val response = builder.a()
            client.f.q(b.O(3, 2, response))
            client.d(response)
            return
        }

        // The pending BUY_INTENT is not launched here; it is handed to ProxyBillingActivity as an
        // extra.
        val proxyIntent = Intent(activity, ProxyBillingActivity::class.java)
        val pendingIntent = intentResult!!.getParcelable<PendingIntent>("BUY_INTENT")
        proxyIntent.putExtra("BUY_INTENT", pendingIntent)
        activity.startActivity(proxyIntent)
    } catch (e: Exception) {
        // Timeouts and cancellations map to t.m with first number 4. Every other exception in the
        // try maps to t.l with first number 5, including one from startActivity or from
        // intentResult!! on a null bundle.
        if (e is TimeoutException || e is CancellationException) {
            zzb.zzk(TAG, "Time out while launching billing flow. Try to reconnect", e)
            val responseCode = t.m
            client.f.q(b.O(4, 2, responseCode))
            client.d(responseCode)
        } else {
            zzb.zzk(TAG, "Exception while launching billing flow. Try to reconnect", e)
            val responseCode = t.l
            client.f.q(b.O(5, 2, responseCode))
            client.d(responseCode)
        }
    }
}
