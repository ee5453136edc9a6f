/*
 * Carries the offending bundle key in its message.
 */
package ai.prinolix.gsearch.utils

class InvalidBundleArgumentException(key: String) :
    Exception("Invalid or no argument provided for the key: $key")
