package ai.prinolix.background.activities

import android.app.Activity
import androidx.core.app.ActivityCompat

/** Request code that GalleryActivity.onRequestPermissionsResult answers. */
const val PERMISSION_REQUEST_CODE = 999

/** True while [permission] is not granted, so it has to be asked for. */
fun Activity.shouldRequestPermission(permission: String): Boolean =
    com.google.firebase.messaging.threads.a.d0(this, permission)

/** Asks for [permissions] with [PERMISSION_REQUEST_CODE]. */
fun Activity.requestPermissions(permissions: Array<String>) {
    // GalleryActivity's onRequestPermissionsResult matches on this code, so changing 999 changes
    // what it has to check.
    ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE)
}
