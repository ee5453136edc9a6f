/*
 * Gathers many library callback interfaces into one class, b. Most of its overrides return a fixed
 * value, echo an argument or do nothing. It also holds a few working helpers: a rewarded-ad
 * factory driven by mediation configuration and CCPA consent, a UTF-8 validator, a card shadow
 * padding update and a single-thread executor builder. The companion keeps one SharedPreferences
 * in the static field b_3, which only the Context constructor fills, and E, K and z dereference it
 * with !!, so a b must be built from a Context before any of them runs. The companion also
 * restores a SavedStateHandle from bundles, logs through Log, and sends HTTP GET or POST requests,
 * recording status, headers, body and redirect in a result object that y builds through x.
 */
package com.google.firebase.perf.logging

import ai.prinolix.background.Repositories.ImageResizeRepository
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.util.Log
import android.util.SparseIntArray
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.cardview.widget.CardView
import androidx.databinding.d
import androidx.databinding.w
import androidx.databinding.x
import androidx.lifecycle.SavedStateHandle as o1
import androidx.media2.exoplayer.external.extractor.ogg.h
import androidx.media2.exoplayer.external.source.w0
import com.bumptech.glide.load.m
import com.bumptech.glide.manager.g
import com.bumptech.glide.manager.n
import com.bumptech.glide.manager.t
import com.bumptech.glide.util.pool.c
import com.facebook.ads.AdSettings
import com.facebook.ads.RewardedVideoAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.internal.zas
import com.google.android.gms.internal.ads.u0
import com.google.android.gms.internal.ads.zzacf
import com.google.android.gms.internal.ads.zzadd
import com.google.android.gms.internal.ads.zzade
import com.google.android.gms.internal.ads.zzam
import com.google.android.gms.internal.ads.zzboo
import com.google.android.gms.internal.ads.zzctr
import com.google.android.gms.internal.ads.zzey
import com.google.android.gms.internal.ads.zzgax
import com.google.android.gms.internal.ads.zzgwp
import com.google.android.gms.internal.ads.zzgws
import com.google.android.gms.internal.ads.zzrr
import com.google.android.gms.internal.ads_identifier.zzh
import com.google.android.gms.internal.clearcut.j
import com.google.android.gms.internal.measurement.zzci
import com.google.android.gms.internal.play_billing.b1
import com.google.android.gms.internal.vision.zzha
import com.google.android.gms.internal.vision.zzje
import com.google.android.gms.internal.vision.zzjh
import com.tapjoy.i0
import com.unity3d.mediation.ConsentStatus
import com.unity3d.mediation.DataPrivacyLaw
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration
import com.unity3d.mediation.mediationadapter.ad.IMediationAd
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.ref.ReferenceQueue
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.k
import okhttp3.internal.http2.e0
import org.json.JSONArray
import org.json.JSONObject

/**
 * One instance can stand in for any of these interfaces; the overrides below mostly hold no state,
 * so calls on one instance do not affect later calls.
 */
class b constructor()
    :
    d, h, w0, androidx.media2.exoplayer.external.source.chunk.d, k, m, g, n,
    c, com.downloader.database.b, RewardItem, zas, u0, zzgwp, zzgws,
    zzboo, zzgax, zzey, zzrr, zzh, j, zzci, zzjh,
    IMediationRewardedAdapter, e0, okhttp3.logging.b
{

    // The Int argument is ignored and nothing is set up, so b_3 stays as it was.
    constructor(i: Int) : this()

    constructor(context: Context) : this() {
        // b_3 is a companion field, so this replaces the preferences seen by every instance and by
        // E, K and z; the last Context-built instance wins.
        b_3 = context.getSharedPreferences("tjcPrefrences", 0)
    }

    override fun createAd(
        context: Context,
        configuration: MediationAdapterConfiguration
    )
    : IMediationAd {

        val placementId = configuration.getAdapterParameter("placementId")
        val adm = configuration.getAdapterParameter("adm")

        // Consent is applied through a static AdSettings call before the ad is built. Any status
        // other than GIVEN or DENIED, or no CCPA entry at all, leaves whatever option was set
        // earlier in place.
        when(configuration.getPrivacyLawParameters()[DataPrivacyLaw.CCPA]) {
            ConsentStatus.GIVEN
             -> AdSettings.setDataProcessingOptions(com.unity3d.mediation.facebookadapter.facebook.d.a)
            ConsentStatus.DENIED
             -> AdSettings.setDataProcessingOptions(com.unity3d.mediation.facebookadapter.facebook.d.b)
            else -> {
                /* Intentionally left blank due to absence of a specific case. */
            }
        }

        // The ad is only constructed and wrapped together with context, adm and placementId;
        // nothing here starts loading it.
        val ad = RewardedVideoAd(context, placementId)
        return com.unity3d.mediation.facebookadapter.f(ad, context, adm, placementId)
    }

    // Returns the same object it receives, null included.
    override fun zza(json: JSONObject?): Any? = json

    // Does not touch the digest, so hashing through this callback adds nothing for this value.
    override fun a(bytes: ByteArray?, value: Any?, digest: MessageDigest?) {
        /* empty method */
    }

    override fun b() {
        /* empty method */
    }

    override fun c(listener: com.bumptech.glide.manager.h?) { /* empty method */
    }

    override fun d(value: Any?) {/* empty method */
    }

    // Ignores holder and flag and writes into buffer on every call, so a reader never gets data
    // from here; a null buffer throws NullPointerException.
    override fun e(
        holder: t?,
        buffer: androidx.media2.exoplayer.external.decoder.c?,
        flag: Boolean
    ): Int {
        buffer!!.a = 4 // C.BUFFER_FLAG_END_OF_STREAM
        return -4 //C.RESULT_BUFFER_READ
    }

    // Returns -1 without reading input.
    override fun f(input: zzacf?): Long = -1

    // Copies length bytes starting at offset into a fresh array. Example: bytes [1,2,3,4,5],
    // offset 1, length 3 gives [2,3,4]. A negative length throws when the array is allocated, and
    // a range past the end of bytes makes System.arraycopy throw.
    override fun g(bytes: ByteArray?, offset: Int, length: Int): ByteArray {
        val copy = ByteArray(length)
        System.arraycopy(/* src = */ bytes,
                         /* srcPos = */ offset,
                         /* dest = */ copy,
                         /* destPos = */ 0,
                         /* length = */ length)
        return copy
    }

    // The reward reported is a fixed amount of one.
    override fun getAmount(): Int = 1

    override fun getType(): String = ""

    // Lookups find nothing for any id, matching i, o and remove, which store nothing.
    override fun h(id: Int): com.downloader.database.c? = null

    override fun i(id: Int, first: Long, second: Long) {/* empty method */
    }

    // Reports readiness unconditionally.
    override fun isReady(): Boolean = true

    // Starts the listener at once instead of keeping it, while c ignores removal; a null listener
    // throws NullPointerException.
    override fun j(listener: com.bumptech.glide.manager.h?) { listener!!.onStart()
    }

    // Returns 0 for every position.
    override fun k(position: Long): Int = 0

    // Builds a new object on each call from the same fixed constant.
    override fun l(): androidx.media2.exoplayer.external.extractor.t? =
        androidx.media2.exoplayer.external.extractor.s(-9223372036854775807L)

    override fun m(
        binding: w,
        localFieldId: Int,
        queue: ReferenceQueue<w>?
    ): x?
    {
        // The binding, field id and queue go into a com.tapjoy.m, and its b_3 field is returned; a
        // non-null b_3 that is not an x throws ClassCastException.
        val listener = com.tapjoy.m(binding, localFieldId, queue)
        val bind = listener.b_3
        return bind as x?
    }

    // Null for every index.
    override fun n(index: Int): List<*>? = null

    override fun o(model: com.downloader.database.c?) {/* empty method */
    }

    // Returns -1 without reading input.
    override fun p(input: androidx.media2.exoplayer.external.extractor.h?): Long = -1

    override fun q(position: Long) {/* empty method */
    }

    override fun remove(id: Int) {/* empty method */
    }

    // 1 when format.zzp is set, otherwise 0.
    override fun zza(format: zzam): Int
        = if (format.zzp != null) 1 else 0

    override fun zza(throwable: Throwable?) {/* empty method */}

    // Core and maximum size are both 1, so tasks run one at a time. The unbounded
    // LinkedBlockingQueue makes extra tasks wait instead of being rejected. The value argument is
    // unused.
    override fun zza(factory: ThreadFactory, value: Int): ExecutorService {
        val executor = ThreadPoolExecutor(/* corePoolSize= */ 1,
                                     /* maximumPoolSize= */ 1,
                                     /* keepAliveTime= */ 60L,
                                     /* unit= */ TimeUnit.SECONDS,
                                     /* workQueue= */ LinkedBlockingQueue(),
                                     /* threadFactory= */ factory)
        // Lets the single thread end after 60 idle seconds; the factory creates a new one when the
        // next task arrives.
        executor.allowCoreThreadTimeOut(true)
        // The wrapper hides the ThreadPoolExecutor, so callers cannot cast it back and change pool
        // sizes or timeouts.
        return Executors.unconfigurableExecutorService(executor)
    }

    // Delegates to zzha.zza with the same number.
    override fun zza(number: Int): zzje? = zzha.zza(number)

    // Returns the same object it receives.
    override fun zzb(json: JSONObject?): JSONObject? = json

    // Throws if result is null or not a zzctr, before zzq can run.
    override fun zzb(result: Any?) { (result as zzctr).zzq()
    }

    // A new object from a fixed constant and 0 on each call.
    override fun zze(): zzade = zzadd(-9223372036854775807L, 0L)

    override fun zzg(position: Long) {/* empty method */
    }

    fun C(message: String)
    {
        // Forwards the message to okhttp3.internal.platform.m.j together with m.a_4 and the fixed
        // arguments 0 and 6.
        okhttp3.internal.platform.m.j(okhttp3.internal.platform.m.a_4, message, 0, 6)
    }

    // G, F and w all return null whatever they are given.
    fun G(): Array<SparseIntArray>? = null

    fun F(activity: Activity?): Array<SparseIntArray>? = null

    fun w(): Array<SparseIntArray>? = null

    // v, t, D and L each return their first argument unchanged; outInfo in D is not read.
    fun v(listener: KeyListener?): KeyListener? = listener

    fun t(filters: Array<InputFilter>?): Array<InputFilter>? = filters

    fun r(activity: Activity?) { /* empty method */
    }

    fun D(
        fallbackInputConnection: InputConnection?,
        outInfo: EditorInfo?): InputConnection? = fallbackInputConnection

    fun L(method: TransformationMethod?)
            : TransformationMethod? = method

    fun H(value: Boolean) { /* empty method */
    }

    fun I(value: Boolean) {/* empty method */
    }

    // Pushes elevation and the card's compat padding settings into the background, then sets the
    // content padding from the resulting shadow. Both casts throw ClassCastException if delegate
    // holds other types.
    fun J(
        delegate: com.google.android.gms.internal.vision.c,
        elevation: Float) {
        val background = delegate.b_3 as androidx.cardview.widget.a
        var useCompatPadding: Boolean = (delegate.c_3 as CardView).getUseCompatPadding()
        var useCompatPadding1: Boolean = delegate.i()

        // Floats are compared exactly. Rebuilding with b(null) and invalidating happen only when a
        // value changed, so repeated calls with the same settings cause no redraw.
        if (elevation != background.e || background.f != useCompatPadding || background.g != useCompatPadding1) {
            background.e = elevation
            background.f = useCompatPadding
            background.g = useCompatPadding1
            background.b(null)
            background.invalidateSelf()
        }
        // Without compat padding the content gets no inset at all.
        if (!(delegate.c_3 as CardView).getUseCompatPadding()) {
            delegate.q(0, 0, 0, 0)
            return
        }

        // This is the same drawable as background, so currentElevation now equals elevation in
        // every case.
        val drawable = delegate.b_3 as androidx.cardview.widget.a
        val currentElevation: Float = drawable.e
        val radius: Float = drawable.a

        // Both values are rounded up to whole pixels. Example: 2.1 becomes 3. Left and right share
        // the horizontal value, and top and bottom share the vertical one.
        val horizontalPadding = Math.ceil(androidx.cardview.widget.b.a(currentElevation, radius, delegate.i()).toDouble()).toInt()
        val verticalPadding = Math.ceil(androidx.cardview.widget.b.b(currentElevation, radius, delegate.i()).toDouble()).toInt()

        delegate.q(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    // Returns whether bytes[start, limit) is valid UTF-8; a sequence cut off at the limit is
    // checked by b1.a, where zero means valid.
    fun M(start: Int, limit: Int, bytes: ByteArray): Boolean
    {
        var index = start

        // Skip the leading ASCII bytes.
        while (index < limit && bytes[index] >= 0) {
            index++
        }
        // From here each pass starts at a lead byte and consumes one whole sequence, or an ASCII
        // byte.
        if (index < limit) {
            while (index < limit) {
                val next = index + 1
                // Bytes are signed, so ASCII stays non-negative and every lead or continuation
                // byte is negative.
                var leadingByte = bytes[index].toInt()
                if (leadingByte < 0) {
                    if (leadingByte < /* 0xE0 = */ -32) {
                        // Two-byte sequence.
                        if (next < limit) {
                            // Leads from -128 to -63 (0x80..0xC1) are rejected: continuation bytes
                            // cannot start a sequence, and 0xC0 and 0xC1 would only give overlong
                            // forms.
                            if (leadingByte >= /* 0xC2 = */ -62) {
                                index += 2
                                // Continuation bytes 0x80..0xBF are -128..-65 as signed values, so
                                // anything above -65 breaks the sequence.
                                if (bytes[next] > -65) {
                                    return false
                                }
                                continue
                            }
                            return false
                        }
                    } else if (leadingByte < /* 0xF0 = */ -16) {
                        // Three-byte sequence.
                        if (next < limit - 1) {
                            val third = index + 2
                            val secondByte = bytes[next]
                            // After 0xE0 (-32) the second byte must be at least 0xA0 (-96) to
                            // exclude overlong forms. After 0xED (-19) it must be below 0xA0, so
                            // the surrogates U+D800..U+DFFF are rejected.
                            if (secondByte <= -65 && (leadingByte != -32 || secondByte >= -96) && (leadingByte != -19 || secondByte < -96)) {
                                index += 3
                                if (bytes[third] > -65) {
                                    return false
                                }
                                continue
                            }
                            return false
                        }
                        // Fewer than three bytes remain, so b1.a judges the tail after the lead,
                        // and its result replaces leadingByte for the check below.
                        leadingByte = b1.a(bytes, next, limit)
                    } else {
                        // Four-byte sequence.
                        if (next < limit - 2) {
                            val third = index + 2
                            var secondByte = bytes[next].toInt()
                            if (secondByte <= -65) {
                                secondByte += 112
                                // Adding 112 maps second byte 0x90 to 0, and the lead's low bits
                                // moved to the top join it, so the shifted sum is zero only for F0
                                // 90..BF through F4 80..8F. Example: F4 90 gives 0x40000000 and a
                                // shift of 1, so it is rejected as above U+10FFFF; F0 80 gives -16
                                // and a shift of -1, so it is rejected as overlong.
                                if ((secondByte + (leadingByte shl 28)) shr 30 == 0) {
                                    val fourth = index + 3
                                    if (bytes[third] <= -65) {
                                        index += 4
                                        if (bytes[fourth] > -65) {
                                            return false
                                        }
                                        continue
                                    }
                                    return false
                                }
                            }
                            return false
                        }
                        leadingByte = b1.a(bytes, next, limit)
                    }
                    // Only a zero from b1.a reaches break; a cut-off two-byte lead keeps its
                    // negative value and fails here.
                    if (leadingByte == 0) {
                        break
                    }
                    return false
                }
                // An ASCII byte between sequences advances by one.
                index = next
            }
        }
        return true
    }

    // Reports false unconditionally.
    fun A(): Boolean { return false }

    companion object
    {
        // Null until a b is built from a Context; E, K and z throw NullPointerException before
        // that.
        @JvmField
        var b_3: SharedPreferences? = null

        // Nullable slot for a shared b; starts null.
        @JvmField
        var a_4: b? = null

        // Level 2 goes to Log.v and level 3 to Log.d, both under the tag "Paging" with no
        // throwable; any other level throws IllegalArgumentException.
        @JvmStatic
        fun B(level: Int, message: String) {
            when (level) {
                2 -> {
                    Log.v("Paging", message, null)
                }
                3 -> {
                    Log.d("Paging", message, null)
                }
                else -> {
                    throw IllegalArgumentException(
                        "debug level $level is requested but Paging only supports default logging " +
                                "for level 2 (DEBUG) or level 3 (VERBOSE)")
                }
            }
        }

        // The repository is created with arguments 0 and 0 on the first call that finds none
        // stored; later calls return that same stored instance.
        @JvmStatic
        fun u(): ImageResizeRepository?
        {
            if (ImageResizeRepository.instance == null) {
                ImageResizeRepository.instance = ImageResizeRepository(0, 0)
            }
            return ImageResizeRepository.instance
        }

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        @JvmStatic
        fun E(key: String?) { b_3!!.edit().remove(key).apply() }

        // JSON values are stored as tagged strings and doubles as their raw long bits.
        @JvmStatic
        fun K(
            value: Any?,
            key: String?,
        ) {
            // The type is matched by exact class, not instanceof, so subclasses, Long, Float and
            // other types throw IllegalArgumentException, and a null value throws at !!.
            // JSONObject.NULL removes the key instead of storing anything. Strings get each double
            // quote backslash-escaped, so a"b is stored as a\"b. A Double such as 1.0 is stored as
            // the long 4607182418800017408.
            if (value === JSONObject.NULL) {
                b_3!!.edit().remove(key).apply()
            } else {
                val valueType1 = value!!.javaClass

                if (valueType1 == String::class.java) {
                    val stringVal = (value as String?)!!.replace("\"", "\\\"")
                    b_3!!.edit().putString(key, stringVal).apply()
                } else if (valueType1 == Int::class.javaObjectType) {
                    b_3!!.edit().putInt(key, (value as Int?)!!).apply()
                } else if (valueType1 == JSONObject::class.java) {
                    b_3!!.edit().putString(key, "tjJSON@${(value as JSONObject?)!!}").apply()
                } else if (valueType1 == JSONArray::class.java) {
                    b_3!!.edit().putString(key, "tjJSONArray@${(value as JSONArray?)!!}").apply()
                } else if (valueType1 == Double::class.javaObjectType) {
                    b_3!!.edit()
                        .putLong(key, java.lang.Double.doubleToRawLongBits((value as Double?)!!))
                        .apply()
                } else if (valueType1 == Boolean::class.javaObjectType) {
                    b_3!!.edit().putBoolean(key, (value as Boolean?)!!).apply()
                } else {
                    throw IllegalArgumentException("Unknown value type.")
                }
            }
        }

        // Reports the stored class, not the original one: after K, doubles come back as Long and
        // JSON values as String. An absent key gives null.
        @JvmStatic
        fun z(key: String?): Class<*>? {
            val value = b_3!!.all.get(key) ?: return null
            return value.javaClass
        }

        /**
         * Restores internal state from two [Bundle]s.
         */
        @JvmStatic
        fun s(springAnimationState: Bundle?, dynamicAnimationState: Bundle?): o1 {
            // With both bundles null the handle is empty. With only the second bundle, each of its
            // keys is copied as is. When the first bundle is present the second is ignored, and
            // its parallel "keys" and "values" lists are paired by index, so keys ["a","b"] with
            // values [1,2] give {a=1, b=2}.
            return if (springAnimationState == null) {
                if (dynamicAnimationState == null) {
                    o1()
                } else {
                    val state = HashMap<String, Any?>()
                    for (key in dynamicAnimationState.keySet()) {
                        state[key] = dynamicAnimationState.get(key)
                    }
                    o1(state)
                }
            } else { // springAnimationState != null
                val keys = springAnimationState.run {
                    getParcelableArrayList<Parcelable>("keys")
                }
                val values = springAnimationState.run {
                    getParcelableArrayList<Parcelable>("values")
                }
                // A missing list or a length mismatch throws IllegalStateException through
                // error().
                if (keys == null || values == null || keys.size != values.size) {
                    error("Invalid bundle passed as restored state")
                }
                val map = mutableMapOf<String, Any?>()
                for (i in keys.indices) {
                    // Each key entry is cast to String, and any other type throws
                    // ClassCastException.
                    map[keys[i] as String] = values[i]
                }
                o1(map)
            }

        }

        // method 1 sends a POST, and every other value leaves the connection's default GET; the
        // URL is domain and url joined directly. Failures are caught and never thrown: they are
        // signalled by a status of 0 in field a of the returned result.
        @JvmStatic
        fun x(
            domain: String?, url: String?, method: Int, contentType: String?, content: String?
        ): androidx.media2.exoplayer.external.extractor.h {
            var httpResult = androidx.media2.exoplayer.external.extractor.h()
            var connection: HttpURLConnection? = null
            try {
                val fullUrl = domain + url
                com.bumptech.glide.e.O("TapjoyURLConnection", "http " + (if (method == 0) "get" else "post") + ": " + fullUrl, Log.INFO)
                connection = URL(fullUrl).openConnection() as HttpURLConnection
                connection.connectTimeout = 15 * 1000 // 15 seconds
                connection.readTimeout = 30 * 1000 // 30 seconds
                if (method == 1) {
                    connection.requestMethod = "POST"
                    // A body is written only for a POST with non-null content, and writing happens
                    // before connect() and before any response field is read.
                    if (content != null) {
                        com.bumptech.glide.e.O("TapjoyURLConnection", "Content-Type: $contentType", Log.INFO)
                        com.bumptech.glide.e.O("TapjoyURLConnection", "Content:", Log.INFO)
                        com.bumptech.glide.e.O("TapjoyURLConnection", content, Log.INFO)
                        connection.setRequestProperty("Content-Type", contentType)
                        connection.setRequestProperty("Connection", "close")
                        connection.doOutput = true
                        connection.setFixedLengthStreamingMode(content.length)
                        val writer = OutputStreamWriter(connection.outputStream)
                        writer.write(content)
                        writer.close()
                    }
                }
                connection.connect()
                // Status goes to a, headers to e, date to c and expiration to d; the body later
                // goes to f, the redirect to g and the parsed content-length to b.
                httpResult.a = connection.responseCode
                httpResult.e = connection.headerFields
                httpResult.c = connection.date
                httpResult.d = connection.expiration
                val reader = BufferedReader(InputStreamReader(connection.inputStream))
                var response: StringBuilder
                var line: String?
                response = StringBuilder()
                // Each line gets a newline appended, so "ok" is stored as "ok\n" and the original
                // line endings are not kept.
                while (reader.readLine().also { line = it } != null) {
                    response.append("""$line
""")
                }
                httpResult.f = response.toString()
                // Only a 302 status records the Location header.
                if (httpResult.a == 302) {
                    httpResult.g = connection.getHeaderField("Location")
                }
                val contentLength = connection.getHeaderField("content-length")
                // A non-numeric content-length is logged, and b keeps its previous value.
                if (contentLength != null) {
                    try {
                        httpResult.b = contentLength.toInt()
                    } catch (e: Exception) {
                        com.bumptech.glide.e.k0("TapjoyURLConnection", "Exception: $e")
                    }
                }
                reader.close()
            } catch (e: Exception) {
                com.bumptech.glide.e.k0("TapjoyURLConnection", "Exception: $e")
                // Any failure, including the IOException that reading inputStream raises for error
                // statuses, resets the status to 0 even if a code was read.
                httpResult.a = 0
                if (connection != null) {
                    try {
                        // The error body is read only if no normal body was stored; a null
                        // errorStream makes the reader throw, which the inner catch logs.
                        if (httpResult.f == null) {
                            val reader = BufferedReader(InputStreamReader(connection.errorStream))
                            var response: StringBuilder
                            var line: String?
                            response = StringBuilder()
                            while (reader.readLine().also { line = it } != null) {
                                response.append("""$line
""")
                            }
                            httpResult.f = response.toString()
                        }
                    } catch (e1: Exception) {
                        com.bumptech.glide.e.k0("TapjoyURLConnection", "Exception trying to get error code/content: $e1")
                    }
                }
            }
            com.bumptech.glide.e.O("TapjoyURLConnection", "--------------------", Log.INFO)
            com.bumptech.glide.e.O("TapjoyURLConnection", "response status: " + httpResult.a, Log.INFO)
            // Body size is its character count, or 0 when no body was read.
            com.bumptech.glide.e.O("TapjoyURLConnection", "response size: " + ((httpResult.f as String?)?.length ?: 0), Log.INFO)
            val redirectUrl = httpResult.g as String?
            if (redirectUrl != null && redirectUrl.length > 0) com.bumptech.glide.e.O("TapjoyURLConnection", "redirectURL: $redirectUrl", Log.INFO)
            com.bumptech.glide.e.O("TapjoyURLConnection", "--------------------", Log.INFO)
            return httpResult
        }

        @JvmStatic
        fun y(url: String?, params: Map<*, *>?): androidx.media2.exoplayer.external.extractor.h {
            // The encoded params become the POST body, and url is passed as the domain with an
            // empty path, so it must already be complete.
            val content: String = i0.c(params, false)
            return x(
                url, "", 1,
                "application/x-www-form-urlencoded", content
            )
        }
    }
}
