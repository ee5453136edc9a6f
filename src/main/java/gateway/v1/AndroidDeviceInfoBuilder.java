/*
 * Fills in the Android-specific part of a static device info message through a protobuf-lite
 * builder. Each setter first calls copyOnWrite and then writes one field. It does the write by
 * casting the inherited instance field to StaticDeviceInfoOuterClass$StaticDeviceInfo.Android. The
 * class declares no fields of its own, so the instance held by GeneratedMessageLite.Builder is its
 * only state. Each setter touches a single field, so they can be called in any order.
 */
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AndroidDeviceInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * Takes the message's default instance, which the base builder uses as the prototype for the
     * message being built. If it is given a default instance of another message type, the casts in
     * the setters fail with ClassCastException.
     */
    public AndroidDeviceInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setAndroidFingerprint(String value) {
        // copyOnWrite must come before the write. It gives this builder a mutable instance of its
        // own, so a message already returned by build() is not changed by later setters.
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) this.instance).setAndroidFingerprint(value);
    }

    /**
     * The builder does no range check, so whatever int the caller passes is handed to the message
     * as it is.
     */
    public final void setApiLevel(int value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) this.instance).setApiLevel(value);
    }

    public final void setApkDeveloperSigningCertificateHash(String value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) this.instance).setApkDeveloperSigningCertificateHash(value);
    }

    public final void setAppInstaller(String value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) this.instance).setAppInstaller(value);
    }

    public final void setBuildBoard(String value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) this.instance).setBuildBoard(value);
    }

    public final void setBuildBootloader(String value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) this.instance).setBuildBootloader(value);
    }

    public final void setBuildBrand(String value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) this.instance).setBuildBrand(value);
    }

    public final void setBuildDevice(String value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) this.instance).setBuildDevice(value);
    }

    public final void setBuildDisplay(String value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) this.instance).setBuildDisplay(value);
    }

    public final void setBuildFingerprint(String value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) this.instance).setBuildFingerprint(value);
    }

    public final void setBuildHardware(String value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) this.instance).setBuildHardware(value);
    }

    public final void setBuildHost(String value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) this.instance).setBuildHost(value);
    }

    public final void setBuildId(String value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) this.instance).setBuildId(value);
    }

    public final void setBuildProduct(String value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) this.instance).setBuildProduct(value);
    }

    public final void setExtensionVersion(int value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) this.instance).setExtensionVersion(value);
    }

    public final void setVersionCode(int value) {
        copyOnWrite();
        ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) this.instance).setVersionCode(value);
    }
}
