/*
 * Pairs a fixed payload reference with a mutable handled flag that starts false.
 */
package vyro.networklibrary.utils;

public final class ResultWrapper {
    public final Object data;
    public boolean handled;

    public ResultWrapper(Object data) {
        this.data = data;
    }
}
