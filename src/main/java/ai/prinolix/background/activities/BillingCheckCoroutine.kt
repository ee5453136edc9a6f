/*
 * Suspend function object that refreshes the subscription status through BillingManager for the
 * given StartActivity; the scope argument plays no part.
 */
package ai.prinolix.background.activities

import ai.prinolix.background.ui.utils.billing.BillingManager

import kotlinx.coroutines.CoroutineScope

class BillingCheckCoroutine internal constructor(private val activity: StartActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        BillingManager.updateSubscriptionStatus(activity)
    }
}
