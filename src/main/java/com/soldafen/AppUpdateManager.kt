package com.soldafen

import android.content.Context
import android.content.IntentSender

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.android.play.core.appupdate.AppUpdateOptions
import kotlinx.coroutines.tasks.await

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * App Update Manager, checks for and launches in-app updates.
 *
 * @param context Context used to create the Play update manager.
 */
class AppUpdateManager(val context: Context) {

    var appUpdateManager =
        AppUpdateManagerFactory.create(context)
    private val remoteConfig =
        Firebase.remoteConfig

    // Update Status Flow
    private val statusFlow = MutableStateFlow<UpdateStatus>(LoadingStatus)
    val status = statusFlow.asStateFlow()

    private val errorCode = -1

    /**
     * Start the update.
     *
     * Two ways of launching the update selected based on force update.
     *
     * @param updateLauncher Update launch result launcher.
     */
    suspend fun startUpdate(updateLauncher: ActivityResultLauncher<IntentSenderRequest>?) {
        updateStatus(LoadingStatus) // Update status to Loading

        /**
         * InstallStateListener for listening to update status update.
         */
        val installStateListener = InstallStateListener(this)

        // Registration is done under the Play manager's lock so concurrent starts do not register
        // listeners at the same moment.
        synchronized(appUpdateManager) {
            appUpdateManager.registerListener(installStateListener)
        }

        try {
            var isUpdateAvailable = false
            var isUpdateAllowed = false

            // Blocks until the update info task completes; any failure lands in the catch and
            // reports no update.
            val updateInfo = appUpdateManager.appUpdateInfo.await()

            // Availability value 2 is the only value treated as an update being available.
            isUpdateAvailable = updateInfo.updateAvailability() == 2

            updateStatus(if (isUpdateAvailable) UpdateAvailableStatus else NoUpdateStatus)

            // The result decides which launch option in the update info must be present for the
            // update to proceed.
            when (checkForceUpdate()) {
                0 -> {
                    isUpdateAllowed = updateInfo.isUpdateTypeAllowed(0)
                }
                1 -> {
                    isUpdateAllowed = updateInfo.isUpdateTypeAllowed(1)
                }
                errorCode -> {
                    updateStatus(UpdateFailed("Check for update failed!"))
                    // A failed check still allows the update, so a config fetch problem does not
                    // block an available update.
                    isUpdateAllowed = true
                }
                else -> updateStatus(NoUpdateStatus)
            }

            // The check runs a second time; it may fetch remote config again, and its result is
            // reused as the update type.
            val updateType = checkForceUpdate()
            val appUpdateOptions = AppUpdateOptions.newBuilder(updateType).setAllowAssetPackDeletion(false).build()

            if (isUpdateAvailable && isUpdateAllowed) {
                if (updateLauncher != null && updateInfo.isUpdateTypeAllowed(appUpdateOptions)) {
                    // The Play manager launches the flow at most once for the same update info.
                    appUpdateManager.startUpdateFlowForResult(updateInfo, updateLauncher, appUpdateOptions)
                }
            }
        } catch (t: Throwable) {
            updateStatus(NoUpdateStatus)
        }
    }

    /**
     * Update the current app update status.
     *
     * @param status App update status.
     */
    fun updateStatus(status: UpdateStatus) {
        statusFlow.value = status
    }


    /**
     * For checking force update; fetches and activates remote config when no
     * force update version code is set yet.
     *
     * @return 1 if a force update is required, 0 if not, [errorCode] if the check failed.
     */
    suspend fun checkForceUpdate(): Int {
        return try {
            // Config is fetched only while the force update version code is still 0; once a value
            // is set, no fetch happens.
            if (remoteConfig.getLong("force_update_version_code") == 0L) {
                // A minimum fetch interval of 0 asks for fresh values instead of cached ones.
                remoteConfig.fetch(0).await()
                remoteConfig.activate().await()
            }
            // Returns 1 when the force update version code is above the installed version code.
            @Suppress("DEPRECATION")
            val installedVersionCode = context.packageManager
                .getPackageInfo(context.packageName, 0).versionCode.toLong()
            if (remoteConfig.getLong("force_update_version_code") > installedVersionCode) 1 else 0
        } catch (Error: Throwable) {
            errorCode
        }
    }
}
