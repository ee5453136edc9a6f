/*
 * Carries a Context plus cipher algorithm, size, transformation, IV and key strings.
 */
package ai.prinolix.cipher

import android.content.Context

data class CipherConfig(
    val context: Context,
    val algorithm: String,
    val size: Int,
    val transformation: String,
    val iv: String,
    val key: String
)
