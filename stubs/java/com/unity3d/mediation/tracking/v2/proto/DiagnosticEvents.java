// Stand-in for Unity Mediation SDK internals that the first commit's copies call: only those members.
package com.unity3d.mediation.tracking.v2.proto;

import com.google.protobuf.GeneratedMessageLite;
import java.util.HashMap;
import java.util.Map;

/**
 * The tracking v2 diagnostics messages over the served protobuf-javalite. This stand-in has no wire
 * schema: building works, serializing (toByteArray) is not supported.
 */
public final class DiagnosticEvents {
    private DiagnosticEvents() {
    }

    public static final class DiagnosticsEvent extends GeneratedMessageLite<DiagnosticsEvent, DiagnosticsEvent.Builder> {
        private static final DiagnosticsEvent DEFAULT_INSTANCE = new DiagnosticsEvent();

        static {
            GeneratedMessageLite.registerDefaultInstance(DiagnosticsEvent.class, DEFAULT_INSTANCE);
        }

        String platform = "";
        String sdkVersion = "";
        DeviceInfo deviceInfo;
        String bundleId = "";
        String adUnitId = "";
        WaterfallEventType eventType;
        long sentAtMs;
        String loadId = "";
        String requestId = "";
        String sessionId = "";
        String placementId = "";
        String mediationSessionId = "";
        final Map<String, Object> eventDetails = new HashMap<>();
        final Map<String, Object> metrics = new HashMap<>();

        private DiagnosticsEvent() {
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        /** Nothing to freeze without a schema. */
        @Override
        protected void makeImmutable() {
        }

        @Override
        protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new DiagnosticsEvent();
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException(method.name());
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<DiagnosticsEvent, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setPlatform() {
                copyOnWrite();
                instance.platform = "ANDROID";
                return this;
            }

            public Builder setSdkVersion(String value) {
                copyOnWrite();
                instance.sdkVersion = value;
                return this;
            }

            public Builder setDeviceInfo(DeviceInfo value) {
                copyOnWrite();
                instance.deviceInfo = value;
                return this;
            }

            public Builder setBundleId(String value) {
                copyOnWrite();
                instance.bundleId = value;
                return this;
            }

            public Builder setAdUnitId(String value) {
                copyOnWrite();
                instance.adUnitId = value;
                return this;
            }

            public Builder setEventType(WaterfallEventType value) {
                copyOnWrite();
                instance.eventType = value;
                return this;
            }

            public Builder setSentAtMs(long value) {
                copyOnWrite();
                instance.sentAtMs = value;
                return this;
            }

            public Builder setLoadId(String value) {
                copyOnWrite();
                instance.loadId = value;
                return this;
            }

            public Builder setRequestId(String value) {
                copyOnWrite();
                instance.requestId = value;
                return this;
            }

            public Builder setSessionId(String value) {
                copyOnWrite();
                instance.sessionId = value;
                return this;
            }

            public Builder setPlacementId(String value) {
                copyOnWrite();
                instance.placementId = value;
                return this;
            }

            public Builder setMediationSessionId(String value) {
                copyOnWrite();
                instance.mediationSessionId = value;
                return this;
            }

            public Builder putAllEventDetails(Map<String, ?> values) {
                copyOnWrite();
                instance.eventDetails.putAll(values);
                return this;
            }

            public Builder putAllMetrics(Map<String, ?> values) {
                copyOnWrite();
                instance.metrics.putAll(values);
                return this;
            }
        }

        public static final class DeviceInfo extends GeneratedMessageLite<DeviceInfo, DeviceInfo.Builder> {
            private static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();

            static {
                GeneratedMessageLite.registerDefaultInstance(DeviceInfo.class, DEFAULT_INSTANCE);
            }

            String make = "";
            String model = "";
            String apiLevel = "";
            String osVersion = "";
            NetworkType networkType;

            private DeviceInfo() {
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.createBuilder();
            }

            /** Nothing to freeze without a schema. */
            @Override
            protected void makeImmutable() {
            }

            @Override
            protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new DeviceInfo();
                    case NEW_BUILDER:
                        return new Builder();
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException(method.name());
                }
            }

            public static final class Builder extends GeneratedMessageLite.Builder<DeviceInfo, Builder> {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                public Builder setMake(String value) {
                    copyOnWrite();
                    instance.make = value;
                    return this;
                }

                public Builder setModel(String value) {
                    copyOnWrite();
                    instance.model = value;
                    return this;
                }

                public Builder setApiLevel(String value) {
                    copyOnWrite();
                    instance.apiLevel = value;
                    return this;
                }

                public Builder setOsVersion(String value) {
                    copyOnWrite();
                    instance.osVersion = value;
                    return this;
                }

                public Builder setNetworkType(NetworkType value) {
                    copyOnWrite();
                    instance.networkType = value;
                    return this;
                }
            }
        }
    }
}
