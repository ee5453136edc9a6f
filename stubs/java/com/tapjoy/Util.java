// Stand-in for Tapjoy SDK internals that the first commit's copies call: only those members.
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;
import java.util.Map;

/** Small helpers of the connect call. */
public final class Util {
    private Util() {
    }

    /** Lower-case hex of the bytes. */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** Posts the task to the main thread. */
    public static void runOnMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Puts the value under the key when both are non-empty. */
    public static void putParam(String key, String value, Map<String, String> params) {
        if (key != null && key.length() > 0 && value != null && value.length() > 0) {
            params.put(key, value);
        }
    }
}
