/*
 * Extends PurchaseActivity with a suspending step that just calls loadSubscriptions.
 */
package ai.prinolix.background.ui.inap_purchase

suspend fun PurchaseActivity.billingConnectContinuation() {
    loadSubscriptions()
}
