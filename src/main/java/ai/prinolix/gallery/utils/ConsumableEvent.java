package ai.prinolix.gallery.utils;

// Holds content together with a flag telling whether it was handled.
public final class ConsumableEvent<T> {

    public ConsumableEvent(final T content) {
        super();
        this.content = content;
    }

    public final T content;
    public boolean hasBeenHandled;

    /**
     * The content the first time it is asked for, null after that.
     */
    public final T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    /**
     * Same as getContentIfNotHandled.
     */
    public final T getIfNotHandled() {
        return getContentIfNotHandled();
    }
}
