/*
 * TimerTask that reports a header-bidding token timeout to its listener, unless the shared flag
 * shows that an outcome was already delivered.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;

import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TokenTimeoutTask extends TimerTask {

    public final AtomicBoolean alreadyCalledBack;
    public final IHeaderBiddingTokenFetchListener client;
    public final long timeoutMs;

    public TokenTimeoutTask(AtomicBoolean atomicBoolean, HeaderBiddingTokenListener client, long timeoutMs) {
        this.alreadyCalledBack = atomicBoolean;
        this.client = client;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final void run() {
        // Only the holder that first flips the shared flag from false to true goes on. If anything
        // else sharing this AtomicBoolean set it first, the timeout does nothing, so the listener
        // gets at most one outcome through this flag.
        if (this.alreadyCalledBack.compareAndSet(false, true)) {
            IHeaderBiddingTokenFetchListener iHeaderBiddingTokenFetchListener = this.client;
            HeaderBiddingTokenError headerBiddingTokenError = HeaderBiddingTokenError.AD_NETWORK_TIMED_OUT;
            StringBuilder sb = new StringBuilder();
            // With timeoutMs of 3000, the message reads "Failed to retrieve token in 3000 ms."
            sb.append("Failed to retrieve token in ");
            sb.append(this.timeoutMs);
            sb.append(" ms.");
            iHeaderBiddingTokenFetchListener.onHeaderBiddingTokenFailed(headerBiddingTokenError, sb.toString());
        }
    }
}
