/*
 * Keeps one StaticDeviceInfoBuilder in a final public field, set once by the constructor.
 */
package gateway.v1;

public final class StaticDeviceInfoHolder {
    public final StaticDeviceInfoBuilder builder;

    public StaticDeviceInfoHolder(StaticDeviceInfoBuilder staticDeviceInfoBuilder) {
        this.builder = staticDeviceInfoBuilder;
    }
}
