/*
 * Names the integer billing response codes from -3 to 8 as enum constants, and codeToResponse maps
 * each integer back to its constant.
 */
package ai.prinolix.payments.models;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public enum BillingResponseCode {
    SERVICE_TIMEOUT, FEATURE_NOT_SUPPORTED, SERVICE_DISCONNECTED,
    OK, USER_CANCELED, SERVICE_UNAVAILABLE,
    BILLING_UNAVAILABLE, ITEM_UNAVAILABLE, DEVELOPER_ERROR, ERROR,
    ITEM_ALREADY_OWNED, ITEM_NOT_OWNED;


    /**
     * A code outside -3 to 8 is absent, so get(9) returns null; a constant's ordinal is not its
     * code, for example OK has ordinal 3 but code 0.
     */
    public static final Map<Integer, BillingResponseCode> codeToResponse = MapsKt.mapOf(
            new Pair<>(-3, SERVICE_TIMEOUT),
            new Pair<>(-2, FEATURE_NOT_SUPPORTED),
            new Pair<>(-1, SERVICE_DISCONNECTED),
            new Pair<>(0, OK),
            new Pair<>(1, USER_CANCELED),
            new Pair<>(2, SERVICE_UNAVAILABLE),
            new Pair<>(3, BILLING_UNAVAILABLE),
            new Pair<>(4, ITEM_UNAVAILABLE),
            new Pair<>(5, DEVELOPER_ERROR),
            new Pair<>(6, ERROR),
            new Pair<>(7, ITEM_ALREADY_OWNED),
            new Pair<>(8, ITEM_NOT_OWNED));
}
