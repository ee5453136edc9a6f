/*
 * Keeps one InitializationCompletedEventRequestBuilder in a final public field; the reference is
 * fixed, but the builder stays mutable.
 */
package gateway.v1;

public final class InitializationCompletedHolder {
    public final InitializationCompletedEventRequestBuilder builder;

    public InitializationCompletedHolder(InitializationCompletedEventRequestBuilder initializationCompletedEventRequestBuilder) {
        this.builder = initializationCompletedEventRequestBuilder;
    }
}
