/*
 * Declares an empty interface with no methods to implement.
 */
package vyro.networklibrary.utils;

public interface ResultCallback {
}
