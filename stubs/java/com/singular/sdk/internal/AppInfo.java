// Stand-in for Singular SDK (com.singular.sdk:singular_sdk): the app description a resolve request carries; the copies only pass it along.
package com.singular.sdk.internal;

public class AppInfo {
    // The app and device description that the first commit's internals read.
    public String aifa;
    public String appName;
    public String appVersion;
    public String appId;
    public String packageName;
    public String deviceModel = android.os.Build.MODEL;
    public String deviceBrand = android.os.Build.BRAND;
    public String deviceManufacturer = android.os.Build.MANUFACTURER;
    public String osVersion = android.os.Build.VERSION.RELEASE;
    public String sdkVersion = "Singular/stand-in";
    public boolean googlePlayServicesAvailable;
    public final Resolver resolver = new Resolver();

    public AppInfo() {
    }

    /** Describes the app of the context; trackingEnabled is kept by the real SDK for the advertising id, which stays unset here. */
    public AppInfo(android.content.Context context, boolean trackingEnabled) {
        packageName = context.getPackageName();
        appId = packageName;
        try {
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            appVersion = info.versionName;
            appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            appName = packageName;
        }
    }
}
