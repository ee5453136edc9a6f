// Stand-in for Unity Mediation SDK internals that the first commit's copies call: only those members.
package com.unity3d.mediation.deviceinfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/** The device details the diagnostics events carry. */
public class DeviceInfoProviderImpl implements DeviceInfoProvider {
    public final String sdkVersion = "0.4.0";
    public final String make = Build.MANUFACTURER;
    public final String model = Build.MODEL;
    public final int apiLevel = Build.VERSION.SDK_INT;
    public final String osVersion = Build.VERSION.RELEASE;
    public final String bundleId;
    public final DeviceConnectivityType deviceConnectivityType;

    public DeviceInfoProviderImpl(Context context) {
        bundleId = context.getPackageName();
        DeviceConnectivityType type = DeviceConnectivityType.UNKNOWN;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
            type = DeviceConnectivityType.WIFI;
        } else if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            type = DeviceConnectivityType.CELLULAR;
        }
        deviceConnectivityType = type;
    }
}
