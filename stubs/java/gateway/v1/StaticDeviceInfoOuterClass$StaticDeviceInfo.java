// Stand-in for Unity Ads (com.unity3d.ads:unity-ads): the gateway.v1 message StaticDeviceInfo with only the members its builder calls.
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class StaticDeviceInfoOuterClass$StaticDeviceInfo extends GeneratedMessageLite {
    private static final StaticDeviceInfoOuterClass$StaticDeviceInfo DEFAULT_INSTANCE = new StaticDeviceInfoOuterClass$StaticDeviceInfo();
    private java.util.List stores_ = new java.util.ArrayList();
    private StaticDeviceInfoOuterClass$StaticDeviceInfo.Android android_;
    private boolean appDebuggable_;
    private String bundleId_ = "";
    private String bundleVersion_ = "";
    private long cpuCount_;
    private String cpuModel_ = "";
    private String deviceMake_ = "";
    private String deviceModel_ = "";
    private String gpuModel_ = "";
    private String osVersion_ = "";
    private boolean rooted_;
    private int screenDensity_;
    private int screenHeight_;
    private int screenSize_;
    private int screenWidth_;
    private long totalDiskSpace_;
    private long totalRamMemory_;
    private String webviewUa_ = "";

    public static StaticDeviceInfoOuterClass$StaticDeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    void addAllStores(Iterable values) {
        for (Object value : values) {
            stores_.add(value);
        }
    }

    java.util.List getStoresList() {
        return stores_;
    }

    /**
     * A null Android is stored here; the generated protobuf-lite setter throws
     * NullPointerException on null.
     */
    void setAndroid(StaticDeviceInfoOuterClass$StaticDeviceInfo.Android value) {
        android_ = value;
    }

    void setAppDebuggable(boolean value) {
        appDebuggable_ = value;
    }

    /**
     * This and the other string setters here store null as given; generated protobuf-lite setters
     * throw NullPointerException on null.
     */
    void setBundleId(String value) {
        bundleId_ = value;
    }

    void setBundleVersion(String value) {
        bundleVersion_ = value;
    }

    void setCpuCount(long value) {
        cpuCount_ = value;
    }

    void setCpuModel(String value) {
        cpuModel_ = value;
    }

    void setDeviceMake(String value) {
        deviceMake_ = value;
    }

    void setDeviceModel(String value) {
        deviceModel_ = value;
    }

    void setGpuModel(String value) {
        gpuModel_ = value;
    }

    void setOsVersion(String value) {
        osVersion_ = value;
    }

    void setRooted(boolean value) {
        rooted_ = value;
    }

    void setScreenDensity(int value) {
        screenDensity_ = value;
    }

    void setScreenHeight(int value) {
        screenHeight_ = value;
    }

    void setScreenSize(int value) {
        screenSize_ = value;
    }

    void setScreenWidth(int value) {
        screenWidth_ = value;
    }

    void setTotalDiskSpace(long value) {
        totalDiskSpace_ = value;
    }

    void setTotalRamMemory(long value) {
        totalRamMemory_ = value;
    }

    void setWebviewUa(String value) {
        webviewUa_ = value;
    }

    /**
     * Answers for new instances, builders and the default instance; this stand-in has no wire schema, so
     * parsing and serializing are not supported.
     */
    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StaticDeviceInfoOuterClass$StaticDeviceInfo();
            case NEW_BUILDER:
                return new StaticDeviceInfoBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                // Parser and message-info requests throw here, though generated protobuf-lite
                // messages answer them.
                throw new UnsupportedOperationException(method.name());
        }
    }

    public static final class Android extends GeneratedMessageLite {
        private static final Android DEFAULT_INSTANCE = new Android();
        private String androidFingerprint_ = "";
        private int apiLevel_;
        private String apkDeveloperSigningCertificateHash_ = "";
        private String appInstaller_ = "";
        private String buildBoard_ = "";
        private String buildBootloader_ = "";
        private String buildBrand_ = "";
        private String buildDevice_ = "";
        private String buildDisplay_ = "";
        private String buildFingerprint_ = "";
        private String buildHardware_ = "";
        private String buildHost_ = "";
        private String buildId_ = "";
        private String buildProduct_ = "";
        private int extensionVersion_;
        private int versionCode_;

        public static Android getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        void setAndroidFingerprint(String value) {
            androidFingerprint_ = value;
        }

        void setApiLevel(int value) {
            apiLevel_ = value;
        }

        void setApkDeveloperSigningCertificateHash(String value) {
            apkDeveloperSigningCertificateHash_ = value;
        }

        void setAppInstaller(String value) {
            appInstaller_ = value;
        }

        void setBuildBoard(String value) {
            buildBoard_ = value;
        }

        void setBuildBootloader(String value) {
            buildBootloader_ = value;
        }

        void setBuildBrand(String value) {
            buildBrand_ = value;
        }

        void setBuildDevice(String value) {
            buildDevice_ = value;
        }

        void setBuildDisplay(String value) {
            buildDisplay_ = value;
        }

        void setBuildFingerprint(String value) {
            buildFingerprint_ = value;
        }

        void setBuildHardware(String value) {
            buildHardware_ = value;
        }

        void setBuildHost(String value) {
            buildHost_ = value;
        }

        void setBuildId(String value) {
            buildId_ = value;
        }

        void setBuildProduct(String value) {
            buildProduct_ = value;
        }

        void setExtensionVersion(int value) {
            extensionVersion_ = value;
        }

        void setVersionCode(int value) {
            versionCode_ = value;
        }

        /**
         * Answers for new instances, builders and the default instance; this stand-in has no wire schema, so
         * parsing and serializing are not supported.
         */
        @Override
        protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Android();
                case NEW_BUILDER:
                    return new AndroidDeviceInfoBuilder(DEFAULT_INSTANCE);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                default:
                    throw new UnsupportedOperationException(method.name());
            }
        }
    }
}
