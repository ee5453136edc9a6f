/*
 * Assembles the static device info message. It covers app identity, hardware, screen, storage, OS
 * version, the webview user agent, a list of stores and an Android sub-message. Every write calls
 * copyOnWrite and then forwards to StaticDeviceInfoOuterClass$StaticDeviceInfo, so setters can run
 * in any order and a repeated call overwrites the earlier value. The Android part arrives as a
 * finished message of the type AndroidDeviceInfoBuilder builds.
 */
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Collections;
import java.util.List;

public final class StaticDeviceInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public StaticDeviceInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Appends each element of the Iterable to the existing stores, so calling it twice with the
     * same stores adds them twice.
     */
    public final void addAllStores(Iterable values) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo) this.instance).addAllStores(values);
    }

    /**
     * Returns a read-only view of the stores; modifying it throws UnsupportedOperationException,
     * so additions must go through addAllStores.
     */
    public final List getStores() {
        return Collections.unmodifiableList(((StaticDeviceInfoOuterClass$StaticDeviceInfo) this.instance).getStoresList());
    }

    /**
     * Replaces the whole Android sub-message without merging fields from an earlier one, so it
     * should be given a fully built message.
     */
    public final void setAndroid(StaticDeviceInfoOuterClass$StaticDeviceInfo.Android builderAndroid) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo) this.instance).setAndroid(builderAndroid);
    }

    public final void setAppDebuggable(boolean value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo) this.instance).setAppDebuggable(value);
    }

    public final void setBundleId(String value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo) this.instance).setBundleId(value);
    }

    public final void setBundleVersion(String value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo) this.instance).setBundleVersion(value);
    }

    /**
     * CPU count, disk space and RAM take long values, while the screen fields take int. This
     * builder passes them through with no unit conversion.
     */
    public final void setCpuCount(long value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo) this.instance).setCpuCount(value);
    }

    public final void setCpuModel(String value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo) this.instance).setCpuModel(value);
    }

    public final void setDeviceMake(String value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo) this.instance).setDeviceMake(value);
    }

    public final void setDeviceModel(String value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo) this.instance).setDeviceModel(value);
    }

    public final void setGpuModel(String value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo) this.instance).setGpuModel(value);
    }

    public final void setOsVersion(String value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo) this.instance).setOsVersion(value);
    }

    public final void setRooted(boolean value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo) this.instance).setRooted(value);
    }

    /**
     * Density, height, size and width are four independent fields, and nothing here derives one
     * from another, so each must be set on its own.
     */
    public final void setScreenDensity(int value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo) this.instance).setScreenDensity(value);
    }

    public final void setScreenHeight(int value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo) this.instance).setScreenHeight(value);
    }

    public final void setScreenSize(int value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo) this.instance).setScreenSize(value);
    }

    public final void setScreenWidth(int value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo) this.instance).setScreenWidth(value);
    }

    public final void setTotalDiskSpace(long value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo) this.instance).setTotalDiskSpace(value);
    }

    public final void setTotalRamMemory(long value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo) this.instance).setTotalRamMemory(value);
    }

    /**
     * The user agent string is forwarded as given, with no trimming or validation in this builder.
     */
    public final void setWebviewUa(String value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo) this.instance).setWebviewUa(value);
    }
}
