/*
 * Holds a TimestampsRef, not a TimestampsBuilder, in a final public field.
 */
package gateway.v1;

public final class TimestampsHolder {
    public final TimestampsRef builder;

    public TimestampsHolder(TimestampsRef timestampsRef) {
        this.builder = timestampsRef;
    }
}
