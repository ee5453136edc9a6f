package com.unity3d.mediation.deviceinfo

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager

import com.unity3d.mediation.logger.Logger

/**
 * Collects information about the device and the application
 */
class DeviceInfo(context: Context) : DeviceInfo2 {
    /**
     * @return The device model.
     */
    val model: String
    /**
     * @return The device manufacturer.
     */
    val manufacturer: String
    /**
     * @return The Android API level (SDK version) of the device.
     */
    val sdkVersion: Int
    /**
     * @return The version string of the device's operating system.
     */
    val osVersion: String
    /**
     * @return The height of the screen in pixels.
     */
    val screenHeight: Int
    /**
     * @return The width of the screen in pixels.
     */
    val screenWidth: Int

    /**
     * @return The device type.
     */
    val deviceType: DeviceType
    var label: String
    /**
     * @return `true` if a Unity player is present, otherwise `false`.
     */
    val isUnityPlayerPresent: Boolean
    /**
     * @return The mediation SDK version string.
     */
    val mediationVersion: String
    /**
     * @return The version name of the app.
     */
    val appVersion: String
    val context: Context

    // Get network type
    val networkType: NetworkType
        get() {
            // Get network type
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.let { manager ->
                manager.activeNetworkInfo?.let { activeNetwork ->
                    if (activeNetwork.isConnected && activeNetwork.type == ConnectivityManager.TYPE_WIFI && activeNetwork.isConnected) {
                        return NetworkType.WIFI
                    }
                }
            }
            // Get network type
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.let { manager ->
                manager.activeNetworkInfo?.let { activeNetwork ->
                    if (activeNetwork.isConnected) {
                        // Any connected active network that failed the WiFi check above lands
                        // here, so ethernet or VPN also report CELLULAR.
                        return NetworkType.CELLULAR
                    }
                }
            }
            // Also reached when no ConnectivityManager or no active network is available, or the
            // active one is not connected.
            return NetworkType.OTHER
        }

    init {
        model = getModelOrEmpty(Build.MODEL)
        manufacturer = getModelOrEmpty(Build.MANUFACTURER)
        sdkVersion = Build.VERSION.SDK_INT
        osVersion = getModelOrEmpty(Build.VERSION.RELEASE)
        // Falls back to 1 rather than 0 when display metrics are missing, so later ratios or
        // divisions by height stay defined.
        screenHeight = Resources.getSystem()?.let { it.displayMetrics?.heightPixels } ?: 1
        screenWidth = Resources.getSystem()?.let { it.displayMetrics?.widthPixels } ?: 1
        label = ""

        // Get device type
        deviceType = if ((context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            DeviceType.TV
        } else if ((context.resources?.configuration?.screenLayout?.and(Configuration.SCREENLAYOUT_SIZE_MASK) ?: 0) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            DeviceType.TABLET
        } else {
            // Always assume a default of Phone type - if it's not Tablet or TV
            (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.let {
                if (it.phoneType == TelephonyManager.PHONE_TYPE_NONE) {
                    // A device with telephony service but no radio type is treated as OTHER;
                    // without the service at all it stays PHONE.
                    DeviceType.OTHER
                } else {
                    DeviceType.PHONE
                }
            } ?: DeviceType.PHONE
        }

        isUnityPlayerPresent = try {
            // Only the class lookup matters; no instance is created, so this just detects whether
            // the Unity player is linked into the app.
            Class.forName("com.unity3d.player.UnityPlayer")
            true
        } catch (exception: ClassNotFoundException) {
            false
        }

        Logger.info("Mediation SDK version: " + "0.4.0")
        mediationVersion = "0.4.0"
        var versionName: String? = null
        try {
            context.packageManager?.let { manager ->
                versionName = manager.getPackageInfo(context.packageName, 0)?.let { packageInfo -> packageInfo.versionName }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // On lookup failure versionName stays null and appVersion becomes an empty string
            // below.
            Logger.fine("Failed to find package name for current application: $e")
        }
        appVersion = versionName ?: ""
        // Context is kept so networkType can query connectivity again on each read instead of
        // caching it at construction.
        this.context = context
    }

    private fun getModelOrEmpty(value: String?): String {
        return value ?: ""
    }

}
