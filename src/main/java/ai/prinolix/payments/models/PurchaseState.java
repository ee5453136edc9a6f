/*
 * Lists purchase states with explicit int values 0 to 2, and builds valueMap once so that a state
 * can be looked up by its value.
 */
package ai.prinolix.payments.models;

import java.util.LinkedHashMap;

import kotlin.collections.MapsKt;

public enum PurchaseState {
    UNSPECIFIED_STATE(0),
    PURCHASED(1),
    PENDING(2);

    public final int value;

    PurchaseState(int value) {
        this.value = value;
    }

    /**
     * Keyed by value and filled in declaration order; get(2) returns PENDING, and a value with no
     * state returns null.
     */
    public static final LinkedHashMap<Integer, PurchaseState> valueMap;

    static {
        PurchaseState[] states = PurchaseState.values();
        // mapCapacity sizes the map from the enum count, with 16 as the minimum capacity.
        int i = MapsKt.mapCapacity(states.length);
        if (i < 16) {
            i = 16;
        }
        LinkedHashMap map = new LinkedHashMap(i);

        for (PurchaseState e : states) {
            map.put(e.value, e);
        }

        valueMap = map;
    }
}
