// Stand-in for Tapjoy SDK (com.tapjoy:tapjoy-android-sdk): the process-wide SharedState object that the copies create once; they call no members on it.
package com.tapjoy.internal;

public final class SharedState {
}
