package ai.prinolix.gsearch.utils;

/**
 * Wraps a value that observers should act on once, such as a navigation or a snackbar message.
 */
public class Event<T> {

    private final T content;

    /**
     * Set by the first getContentIfNotHandled; only this class changes it.
     */
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    public boolean getHasBeenHandled() {
        return hasBeenHandled;
    }

    /**
     * The content the first time it is asked for, null after that.
     */
    public T getContentIfNotHandled() {
        // A second call returns null, which observers skip with ?.let. A null content looks the
        // same as one already handled.
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    /**
     * The content whether or not it has been handled.
     */
    public T peekContent() {
        return content;
    }
}
