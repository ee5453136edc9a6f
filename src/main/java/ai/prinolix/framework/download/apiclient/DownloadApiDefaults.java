/*
 * Holds one shared ThreadSafeLazy, built once when the class loads, with the arguments 1 and 0.
 */
package ai.prinolix.framework.download.apiclient;

public final class DownloadApiDefaults {

    public static final ai.prinolix.custom.data.download.apiclient.ThreadSafeLazy defaultConfig;

    static {
        defaultConfig = new ai.prinolix.custom.data.download.apiclient.ThreadSafeLazy(1, 0);
    }
}
