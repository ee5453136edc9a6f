package com.google.firebase.messaging.threads

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The app's coroutine and permission helpers that the shrinker placed here.
 */
object a {

    /**
     * Starts [block] in [scope], on [context] when one is given; [start] and [defaults] are the
     * shrunk launch's start mode and default-argument mask, and only the default start is used.
     */
    @JvmStatic
    fun I(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int
    ): LaunchedJob = LaunchedJob(scope.launch(context ?: EmptyCoroutineContext, block = block))

    /** True when [permission] is not granted yet. */
    @JvmStatic
    fun d0(activity: Activity, permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED

    /** True when [permission] is granted. */
    @JvmStatic
    fun x(activity: Activity, permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /** Asks for [permissions]; the result comes back with request code [PERMISSION_REQUEST_CODE]. */
    @JvmStatic
    fun V(activity: Activity, permissions: Array<String>) {
        // The permission result is reported with this same code, so the result handler must
        // compare against PERMISSION_REQUEST_CODE and not a literal.
        ActivityCompat.requestPermissions(activity, permissions, PERMISSION_REQUEST_CODE)
    }

    /**
     * Changing it here alone breaks any result check that hard-codes 999.
     */
    const val PERMISSION_REQUEST_CODE = 999

    /**
     * Whether the paging [hint] should replace the [previous] one for [loadType] (ViewportHint's
     * shouldPrioritizeOver): always when there is none, otherwise when it differs.
     */
    @JvmStatic
    fun e0(hint: androidx.paging.t4, previous: androidx.paging.t4?, loadType: androidx.paging.LoadType): Boolean =
        previous == null || hint != previous

    /**
     * A started coroutine; [m] runs a handler once it has completed.
     */
    class LaunchedJob(val job: Job) {
        /**
         * The handler runs once, after completion, cancellation or failure; the Throwable is null
         * only on normal completion. On a job already finished, it runs at once. Disposing the
         * handle unregisters the handler.
         */
        fun m(handler: (Throwable?) -> Unit): DisposableHandle = job.invokeOnCompletion(handler)
    }
}
