// Stand-in for Tapjoy SDK (com.tapjoy:tapjoy-android-sdk): the listener told when the SDK has connected.
package com.tapjoy;

public interface ConnectListener {
    void onConnectSuccess();
}
