package com.tapjoy.internal

import ai.prinolix.payments.extensions.ListPlusFunction
import ai.prinolix.payments.implementation.BillingRepository
import ai.prinolix.payments.models.BillingModel
import ai.prinolix.payments.models.SkuType
import ai.prinolix.payments.models.SuccessResult
import androidx.datastore.dataStoreFile

/**
 * The app's own helpers that the shrinker put under this name (not Tapjoy code).
 */
object h3 {

    /**
     * Details of the in-app products [inappIds] and the subscriptions [subsIds] in one
     * [SuccessResult] list, or the first error of the two queries.
     */
    suspend fun d(
        repository: BillingRepository,
        inappIds: List<String>,
        subsIds: List<String>
    ): BillingModel = merge(
        repository.querySkuDetails(inappIds, SkuType.INAPP),
        repository.querySkuDetails(subsIds, SkuType.SUBS),
        ListPlusFunction.appMerger
    )

    /**
     * The user's in-app and subscription purchases in one [SuccessResult] list, or the first error
     * of the two queries.
     */
    suspend fun c(repository: BillingRepository): BillingModel = merge(
        repository.queryPurchases(SkuType.INAPP),
        repository.queryPurchases(SkuType.SUBS),
        ListPlusFunction.subMerger
    )

    /**
     * Returns the first result that is not a SuccessResult, checking in argument order, so when
     * both queries fail the caller sees the first query's error. The casts assume both results
     * carry lists.
     */
    @Suppress("UNCHECKED_CAST")
    private fun merge(
        first: BillingModel,
        second: BillingModel,
        plus: (List<Any?>, List<Any?>) -> List<Any?>
    ): BillingModel = when {
        first !is SuccessResult -> first
        // This is reached only when the first result succeeded, so the second's error is returned
        // and the first result's data is dropped.
        second !is SuccessResult -> second
        else -> SuccessResult(plus(first.data as List<Any?>, second.data as List<Any?>))
    }

    /** The DataStore file [fileName] of the app's context. */
    fun b(context: android.content.Context, fileName: String): java.io.File =
        context.applicationContext.dataStoreFile(fileName)
}
