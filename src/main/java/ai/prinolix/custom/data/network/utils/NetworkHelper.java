/*
 * Declares an abstract class with no members, so it adds no behavior of its own.
 */
package ai.prinolix.custom.data.network.utils;

public abstract class NetworkHelper {
}
