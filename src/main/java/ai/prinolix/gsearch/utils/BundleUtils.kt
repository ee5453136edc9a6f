/*
 * Bundle readers that throw InvalidBundleArgumentException when a key is absent instead of
 * returning a default.
 */
package ai.prinolix.gsearch.utils

import android.os.Bundle

/**
 * A stored int equal to this sentinel is also treated as missing.
 */
private const val DEFAULT_INT_VALUE = -111

@Throws(InvalidBundleArgumentException::class)
fun Bundle.getIntOrThrow(key: String): Int =
    getInt(key, DEFAULT_INT_VALUE).takeIf { it != DEFAULT_INT_VALUE }
        ?: throw InvalidBundleArgumentException(key)

fun Bundle.getStringOrThrow(key: String): String =
    getString(key) ?: throw InvalidBundleArgumentException(key)
