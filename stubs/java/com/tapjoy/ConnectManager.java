// Stand-in for Tapjoy SDK (com.tapjoy:tapjoy-android-sdk): the holder of the app's connect listener; nothing here ever connects.
package com.tapjoy;

public final class ConnectManager {
    public static volatile ConnectListener connectListener;

    private ConnectManager() {
    }
}
