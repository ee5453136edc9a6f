// Stand-in for Tapjoy SDK (com.tapjoy:tapjoy-android-sdk): the class whose load the copied SharedHolder forces by reading its marker.
package com.tapjoy.internal;

public final class InternalInit {
    public static final int initMarker = Integer.valueOf(1);

    private InternalInit() {
    }
}
