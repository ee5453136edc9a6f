package com.tapjoy;

/**
 * Callbacks for {@link TJPlacement}.
 */
public interface TJPlacementListener
{

    /**
     * Callback that notifies the app that content is ready.
     *
     * @param placement is the {@link TJPlacement} that performed the operation
     */
	 void onContentReady (TJPlacement placement);

    /**
     * Callback that indicates that the content was dismissed.
     *
     * @param placement is the {@link TJPlacement} that performed the operation
     */
	 void onContentDismissed (TJPlacement placement);

    /**
     * Callback that is triggered when the {@link TJPlacement} request fails.
     *
     * @param placement is the {@link TJPlacement} that performed the operation
     */
	 void onRequestFailed (TJPlacement placement);
    /**
     * Callback triggered when a purchase request is made.
     *
     * @param placement is the {@link TJPlacement} that initiated the purchase request
     * @param actionRequest is the action information related to the purchase
     * @param productId is the product ID which you are initiating the purchase for
     * @param quantity is the number of items to purchase
     */
	 void onPurchaseRequested(TJPlacement placement, TJActionRequest actionRequest, String productId, int quantity);

    /**
     * Callback that is triggered when a reward request is made.
     *
     * @param placement is the {@link TJPlacement} that initiated the reward request
     * @param actionRequest is the action information related to the reward
     * @param currencyId is the currency ID that is being rewarded
     */
	 void onRewardRequested(TJPlacement placement, TJActionRequest actionRequest, String currencyId);

    /**
     * Callback that notifies that content has been shown.
     *
     * @param placement is the {@link TJPlacement} that initiated the content state
     */
	 void onContentShown (TJPlacement placement);

    /**
     * Callback triggered when a purchase completes.
     *
     * @param placement is the {@link TJPlacement} the purchase belongs to
     * @param p is the billing object that holds the order information.
     */
	 void onPurchaseCompleted(TJPlacement placement, com.android.billingclient.api.Purchase p);

}
