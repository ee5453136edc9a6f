/*
 * Builds the client info message, mostly by forwarding setters to ClientInfoOuterClass$ClientInfo
 * after copyOnWrite. Three methods take no argument and write fixed values instead: the Android
 * platform, a numeric SDK version and an SDK version name. getMediationProvider reads the instance
 * directly and does not trigger a copy.
 */
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ClientInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ClientInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final MediationProvider getMediationProvider() {
        return ((ClientInfoOuterClass$ClientInfo) this.instance).getMediationProvider();
    }

    public final void setCustomMediationName(String value) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setCustomMediationName(value);
    }

    public final void setGameId(String value) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setGameId(value);
    }

    public final void setMediationProvider(MediationProvider value) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setMediationProvider(value);
    }

    public final void setMediationVersion(String value) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setMediationVersion(value);
    }

    /**
     * Writes only ClientPlatform.PLATFORM_ANDROID; this builder offers no way to set another
     * platform.
     */
    public final void setPlatformAndroid() {
        ClientPlatform value = ClientPlatform.PLATFORM_ANDROID;
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setPlatform(value);
    }

    /**
     * The version number is a hard-coded constant, and callers cannot supply a different value
     * through this method.
     */
    public final void setSdkVersionDefault() {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setSdkVersion(4920);
    }

    public final void setSdkVersionNameDefault() {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setSdkVersionName("4.9.2");
    }

    public final void setTest(boolean value) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setTest(value);
    }
}
