/*
 * Callback that only writes a fine-level log line saying whether an s2s callback event was sent,
 * ignoring the exception and response contents.
 */
package com.unity3d.mediation.s2s

import com.unity3d.mediation.logger.Logger
import com.unity3d.mediation.tracking.EventCallback
import okhttp3.q0

internal class S2sCallbackLogger : EventCallback {
    override fun onError(e: Exception) {
        Logger.fine("Failed to send an s2s callback event")
    }

    override fun onSuccess(response: q0) {
        Logger.fine("Successfully sent s2s callback event")
    }
}
