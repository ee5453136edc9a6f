/*
 * Runnable that calls the listener's onInitializationComplete when run. The switch has only a
 * default branch, so eventType never changes the outcome.
 */
package com.unity3d.mediation;

public final class InitializationCompleteRunnable implements Runnable {

    public final int eventType;
    public final IInitializationListener listener;

    public InitializationCompleteRunnable(IInitializationListener listenerCallback, int eventType) {
        this.eventType = eventType;
        this.listener = listenerCallback;
    }

    @Override
    public final void run() {
        switch (this.eventType) {
            default:
                this.listener.onInitializationComplete();
                return;
        }
    }
}
