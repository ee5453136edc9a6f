/*
 * Holds one shared default ThreadSafeLazy, built with both constructor arguments set to zero.
 */
package ai.prinolix.custom.data.download.apiclient;

public final class ApiClientDefaults {

    public static final ThreadSafeLazy DEFAULT = new ThreadSafeLazy(0, 0);
}
