/*
 * Assembles an initialization request from String values, ByteString values and two nested
 * messages. The strings include the analytics user id and the legacy consent text. The byte fields
 * include the session id, cache and privacy data. Client info and device info are passed in as
 * whole sub-messages. Every setter runs copyOnWrite before casting the instance to
 * InitializationRequestOuterClass$InitializationRequest, and each touches one field, so the order
 * of calls does not matter.
 */
package gateway.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class InitializationRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public InitializationRequestBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setAnalyticsUserId(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setAnalyticsUserId(value);
    }

    /**
     * Byte fields take ByteString, which is immutable, so later changes to the caller's source
     * bytes cannot reach the request.
     */
    public final void setAuid(ByteString value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setAuid(value);
    }

    public final void setCache(ByteString value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setCache(value);
    }

    /**
     * Takes the built ClientInfo message, not its builder, so the ClientInfoBuilder must be built
     * first. Later edits to that builder copy on write and do not reach this request.
     */
    public final void setClientInfo(ClientInfoOuterClass$ClientInfo builderClientInfo) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setClientInfo(builderClientInfo);
    }

    public final void setDeviceInfo(InitializationRequestOuterClass$InitializationDeviceInfo builderDeviceInfo) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setDeviceInfo(builderDeviceInfo);
    }

    public final void setIdfi(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setIdfi(value);
    }

    /**
     * Stores only a boolean flag; this builder keeps no record of earlier initializations.
     */
    public final void setIsFirstInit(boolean value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setIsFirstInit(value);
    }

    public final void setLegacyFlowUserConsent(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setLegacyFlowUserConsent(value);
    }

    public final void setPrivacy(ByteString value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setPrivacy(value);
    }

    public final void setSessionId(ByteString value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setSessionId(value);
    }
}
