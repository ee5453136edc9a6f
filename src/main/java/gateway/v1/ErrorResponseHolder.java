/*
 * Keeps one ErrorResponseBuilder in a final public field, set once by the constructor.
 */
package gateway.v1;

public final class ErrorResponseHolder {
    public final ErrorResponseBuilder builder;

    public ErrorResponseHolder(ErrorResponseBuilder errorResponseBuilder) {
        this.builder = errorResponseBuilder;
    }
}
