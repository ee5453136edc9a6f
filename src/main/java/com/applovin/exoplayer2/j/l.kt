/*
 * Runs many unrelated library callbacks through one class, where the integer passed to the
 * constructor picks which branch each override runs. Most overrides only forward their argument to
 * a static helper. apply holds the database and cursor work. Its selector 22 runs a query and
 * hands the cursor to k.p together with a new l(26), whose own apply branch turns each row into a
 * built object. A selector value only matters for the methods that branch on it, so one instance
 * can be meant for a single callback.
 */
package com.applovin.exoplayer2.j

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Base64

import com.applovin.exoplayer2.g_2
import com.applovin.exoplayer2.m.o
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentManager
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.inmobi.media.s0
import com.mopub.mobileads.BaseWebView
import com.mopub.mobileads.MoPubWebViewController
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances

import java.util.Locale

import org.json.JSONObject

/**
 * Shared callback implementation; [a_4] selects which behaviour each callback runs.
 */
class l(@JvmField val a_4: Int) :
    com.applovin.exoplayer2.g_2.a, FeatureManager.Callback,
    FacebookSdk.GraphRequestCreator, com.google.android.datatransport.g,
    com.google.android.datatransport.runtime.scheduling.persistence.i,
    OnSuccessListener<Any?>, MoPubWebViewController.WebViewCacheListener,
    INativeTokenGeneratorListener, IInvocationCallbackInvoker,
    com.google.android.material.slider.e, com.google.android.material.tabs.l {

    /**
     * Only selectors 0, 1 and 2 have their own decoder; any other value, including ones used by
     * the other callbacks, falls to o.a.
     */
    override fun fromBundle(bundle: Bundle?): com.applovin.exoplayer2.g_2? {
        when (a_4) {
            0 -> return c.e.a(bundle)
            1 -> return i.a(bundle)
            2 -> return com.applovin.exoplayer2.m.b.a(bundle)
            else -> return o.a(bundle)
        }
    }

    /**
     * The exception is ignored, so this callback has no effect for any selector.
     */
    override fun a(e: Exception?) {}

    override fun invokeCallback(invocation: Invocation?) {
        SharedInstances.a(invocation)
    }

    override fun onSuccess(result: Any?) {
        s0.a(result as AppSetIdInfo?)
    }

    override fun createPostRequest(
        accessToken: AccessToken?, path: String?, parameters: JSONObject?,
        callback: GraphRequest.Callback?
    ): GraphRequest {
        return FacebookSdk.i(accessToken, path, parameters, callback)
    }

    /**
     * Both branches format the same way, with zero decimals, so 12.6f gives "13" and 12.4f gives
     * "12". Locale.US makes the text the same whatever the device locale is.
     */
    override fun d(value: Float): String {
        return when (a_4) {
            4 -> {
                String.format(Locale.US, "%.0f", value)
            }
            else -> {
                String.format(Locale.US, "%.0f", value)
            }
        }
    }

    override fun f(tab: com.google.android.material.tabs.g) {
    }

    /**
     * Selectors 4–8 forward to FacebookSdk, 10–15 to AppEventsManager$start$1, 16 to
     * ActivityLifecycleTracker and 17–18 to InstrumentManager. Every unlisted value, such as 9 or
     * 19, reaches InstrumentManager.b.
     */
    override fun onCompleted(success: Boolean) {
        when (a_4) {
            4 -> FacebookSdk.a(success)
            5 -> FacebookSdk.e(success)
            6 -> FacebookSdk.g(success)
            7 -> FacebookSdk.b(success)
            8 -> FacebookSdk.c(success)

            10 -> `AppEventsManager$start$1`.c(success)
            11 -> `AppEventsManager$start$1`.f(success)
            12 -> `AppEventsManager$start$1`.a(success)
            13 -> `AppEventsManager$start$1`.e(success)
            14 -> `AppEventsManager$start$1`.d(success)
            15 -> `AppEventsManager$start$1`.b(success)
            16 -> ActivityLifecycleTracker.d(success)

            17 -> InstrumentManager.a(success)
            18 -> InstrumentManager.c(success)
            else -> InstrumentManager.b(success)
        }
    }

    override fun onReady(view: BaseWebView?) {
    }

    override fun onReady(token: String?) {
        InMemoryTokenStorage.a(token)
    }

    /**
     * The input type depends on the selector: 22 expects a database, 23 and 25 a Throwable, and
     * every other value a Cursor. A wrong pairing fails on the cast.
     */
    override fun apply(input: Any?): Any? {
        when (a_4) {
            22 -> {
                val database = input as SQLiteDatabase
                // The query picks each transport context that has at least one event, with its
                // columns in the order _id, backend_name, priority, extras. The selector 26 branch
                // relies on this order.
                return com.google.android.datatransport.runtime.scheduling.persistence.k.p(
                    database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM " +
                                "transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOfNulls<String>(0)
                    ), l(26)
                )
            }
            // Selectors 23 and 25 never return; they wrap the cause in a timeout exception and
            // rethrow it.
            23 -> {
                val e: Throwable = input as Throwable
                throw com.google.android.datatransport.runtime.synchronization.a("Timed out while trying to open db.", e)
            }
            24 -> {
                val cursor1 = input as Cursor
                // A cursor with no rows gives 0L here, while the else branch gives null for the
                // same case.
                return if (cursor1.moveToNext()) cursor1.getLong(0) else 0L
            }
            25 -> {
                val error = input as Throwable
                throw com.google.android.datatransport.runtime.synchronization.a("Timed out while trying to acquire the lock.", error)
            }
            26 -> {
                val cursor2 = input as Cursor
                val list = ArrayList<Any?>()
                // Each row adds one entry, so an empty cursor returns an empty list. Column 0
                // (_id) is not read.
                while (cursor2.moveToNext()) {
                    val builder = com.google.android.datatransport.runtime.i.a()
                    builder.n(cursor2.getString(1))
                    builder.o(
                        com.google.android.datatransport.runtime.util.a.b(
                            cursor2.getInt(
                                2
                            )
                        )
                    )
                    val string = cursor2.getString(3)
                    // A null extras column stays null; otherwise it is Base64-decoded with flags
                    // 0.
                    builder.c = if (string == null) null else Base64.decode(string, 0)
                    list.add(builder.c())
                }
                return list
            }
            27 -> {
                val cursor3 = input as Cursor
                // This checks the row count without moving the cursor.
                return cursor3.count > 0
            }
            28 -> {
                val cursor4 = input as Cursor
                // This moves the cursor to the next row and reports whether one was there.
                return cursor4.moveToNext()
            }
            else -> {
                val cursor = input as Cursor
                // Null signals no rows, unlike the 0L returned by selector 24.
                return if (cursor.moveToNext()) cursor.getLong(0) else null
            }
        }
    }
}
