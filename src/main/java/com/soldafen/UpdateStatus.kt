package com.soldafen

/** State of the in-app update, as AppUpdateManager.status reports it. */
sealed interface UpdateStatus

/** The update check is running. */
object LoadingStatus : UpdateStatus

/** The store offers a newer version. */
object UpdateAvailableStatus : UpdateStatus

/** The installed version is current, or the check could not tell. */
object NoUpdateStatus : UpdateStatus

/** No update is in progress. */
object IdleStatus : UpdateStatus

/** The update is queued. */
object PendingStatus : UpdateStatus

/** The update is downloading. */
object DownloadingStatus : UpdateStatus

/** The update has been installed. */
object InstalledStatus : UpdateStatus

/** The user cancelled the update. */
object CanceledStatus : UpdateStatus

/** The update is downloaded and waits to be installed. */
object DownloadedStatus : UpdateStatus
