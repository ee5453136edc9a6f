/*
 * Holds what an s2s callback sender works with: a session manager, the tracking HTTP client and
 * the retry manager, the last seen only through its RetryScheduler interface. It also holds a
 * mutable session id.
 */
package com.unity3d.mediation.s2s

import com.unity3d.mediation.retrymanager.RetryManager
import com.unity3d.mediation.retrymanager.RetryScheduler
import com.unity3d.mediation.tracking.TrackingHttpClient

private class S2sCallbackSender(private val sessionManager: androidx.sqlite.db.a,
                                private val httpClient: TrackingHttpClient,
                                retryManager: RetryManager) : S2SContext {

    private val retryManager: RetryScheduler = retryManager

    override var sessionId: String = ""
}
