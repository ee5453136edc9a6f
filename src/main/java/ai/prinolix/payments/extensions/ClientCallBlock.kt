/*
 * Builds and connects a billing client, runs the block on it, then ends the connection whether the
 * block returns or throws.
 */
package ai.prinolix.payments.extensions

import com.android.billingclient.api.BillingClient

suspend fun <T> clientCallBlock(
    billingClientBuilder: BillingClient.Builder,
    block: suspend (BillingClient) -> T
): T {
    billingClientBuilder.setListener { _, _ -> }
    val client = billingClientBuilder.build()
    client.connectClient()

    return try {
        block(client)
    } finally {
        client.endConnection()
    }
}
