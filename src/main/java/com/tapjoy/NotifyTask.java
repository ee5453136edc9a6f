/*
 * Delivers a connect notification to ConnectManager's listener and is meant to run on the main
 * thread. The cached-result kind and the default kind both call onConnectSuccess when a listener
 * is registered and do nothing when it is null; any kind other than 0 takes the default branch.
 */
package com.tapjoy;

public final class NotifyTask implements Runnable {
    public final int kind;

    public static final int NOTIFY_CONNECT_CACHE_SUCCESS = 0;
    public static final int NOTIFY_CONNECT_SUCCESS = 1;

    public NotifyTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case NOTIFY_CONNECT_CACHE_SUCCESS:
                ConnectListener listener = ConnectManager.connectListener;
                if (listener != null) {
                    listener.onConnectSuccess();
                }

                break;

            default:
                ConnectListener listenerConnectSuccess = ConnectManager.connectListener;
                if (listenerConnectSuccess != null) {
                    listenerConnectSuccess.onConnectSuccess();
                }

                break;
        }
    }
}
