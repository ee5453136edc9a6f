package ai.prinolix.framework.utils;

/**
 * Holds a value together with a boolean flag.
 */
public final class BooleanEvent {

    /**
     * Starts false and nothing here sets it, so callers own the flag.
     */
    public boolean dirty;

    public final Object value;

    public BooleanEvent(Object value) {
        this.value = value;
    }
}
