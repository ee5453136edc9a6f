// Stand-in for Unity Mediation SDK internals that the first commit's copies call: only those members.
package com.unity3d.mediation.instantiationservice.v1.proto;

/** The instantiation service's proto enums, as plain Java enums (no wire numbers are used by the copies). */
public final class Enums {
    private Enums() {
    }

    public enum AdNetworkName {
        UNKNOWN_AD_NETWORK_NAME
    }

    public enum AdUnitFormat {
        BANNER,
        INTERSTITIAL,
        REWARDED,
        UNRECOGNIZED
    }

    public enum DeviceType {
        DEVICE_TYPE_UNKNOWN,
        DEVICE_TYPE_PHONE,
        DEVICE_TYPE_TABLET,
        DEVICE_TYPE_TV
    }

    public enum NetworkType {
        NETWORK_TYPE_UNKNOWN,
        NETWORK_TYPE_CELLULAR,
        NETWORK_TYPE_WIFI
    }

    public enum PermissionStatus {
        PERMISSION_STATUS_UNKNOWN,
        PERMISSION_STATUS_GIVEN,
        PERMISSION_STATUS_REFUSED
    }

    public enum Platform {
        ANDROID
    }

    public enum UsageType {
        UNKNOWN_USAGE_TYPE,
        USAGE_TYPE_TRADITIONAL,
        USAGE_TYPE_HEADER_BIDDER,
        HEADER_BIDDER
    }

    public enum PubRevAccuracy {
        UNKNOWN_PUB_REV_ACCURACY
    }

    public enum LineItemPriority {
        UNKNOWN_LINE_ITEM_PRIORITY
    }
}
