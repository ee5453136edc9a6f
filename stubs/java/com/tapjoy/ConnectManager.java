// Stand-in for Tapjoy SDK (com.tapjoy:tapjoy-android-sdk): the holder of the app's connect listener; nothing here ever connects.
package com.tapjoy;

public final class ConnectManager {
    public static volatile ConnectListener connectListener;

    // Connect state that the first commit's ConnectTask reads and writes.
    public static android.content.Context context;
    public static boolean advertisingIdFetched;
    public static boolean isConnected;
    public static boolean adTrackingEnabled;
    public static boolean fallbackIdEnabled;
    public static String advertisingId;
    public static String fallbackAdvertisingId;
    public static String appSetId;
    public static String appId;
    public static String sdkKey;
    public static String deviceId;
    public static String sdkVersion;
    public static final AdvertisingIdProvider advertisingIdProvider = new AdvertisingIdProvider();
    private static final java.util.Map<String, String> connectOptions = new java.util.HashMap<>();
    public final java.util.concurrent.Executor executor = java.util.concurrent.Executors.newSingleThreadExecutor();

    public static String getConnectOption(String key) {
        return connectOptions.get(key);
    }

    public static java.util.Map<String, String> getBaseParams() {
        return new java.util.HashMap<>();
    }

    public static java.util.Map<String, String> getExtraParams() {
        return new java.util.HashMap<>();
    }

    /** Nothing here ever connects, so no result is accepted. */
    public static boolean handleConnectResult(String result, boolean fromCache) {
        return false;
    }

    /** The listener here hears only of success, so a failure is not passed on. */
    public static void notifyConnectFailure(int code, String message) {
    }

    /** The advertising id source; none is available here. */
    public static final class AdvertisingIdProvider {
        public boolean hasAdvertisingId;
        public boolean adTrackingEnabled;
        public String advertisingId;
        public String fallbackId;
        public boolean fallbackEnabled;

        public void load(boolean allowLegacyFallback) {
        }

        public boolean isFallbackAvailable() {
            return fallbackId != null;
        }

        public boolean isFallbackEnabled() {
            return fallbackEnabled;
        }
    }

    private ConnectManager() {
    }
}
