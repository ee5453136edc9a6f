/*
 * Keeps one InitializationRequestBuilder in a final public field, set once by the constructor.
 */
package gateway.v1;

public final class InitializationRequestHolder {
    public final InitializationRequestBuilder builder;

    public InitializationRequestHolder(InitializationRequestBuilder initializationRequestBuilder) {
        this.builder = initializationRequestBuilder;
    }
}
