package ai.prinolix.custom.utils;

/**
 * Holder of a given value.
 *
 * @param <T> Type of value to hold.
 */
public final class ValueHolder<T> {

    /**
     * Holded value.
     */
    public final T value;

    /**
     * State flag
     */
    public boolean flag;

    /**
     * Initialize a new instance of {@link ValueHolder}.
     *
     * @param value Value to hold.
     */
    public ValueHolder(T value) {
        // Only value is fixed at construction; flag starts false and callers may change it.
        this.value = value;
    }
}
