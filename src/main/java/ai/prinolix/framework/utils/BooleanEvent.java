package ai.prinolix.framework.utils;

/**
 * Holds a value together with a boolean flag.
 */
public final class BooleanEvent<T> {

    /**
     * Starts false; getContentIfNotHandled sets it when it first hands out the value.
     */
    public boolean dirty;

    public final T value;

    public BooleanEvent(T value) {
        this.value = value;
    }

    /**
     * The value the first time it is asked for, null after that; the first call sets dirty.
     */
    public final T getContentIfNotHandled() {
        if (dirty) {
            return null;
        }
        dirty = true;
        return value;
    }
}
