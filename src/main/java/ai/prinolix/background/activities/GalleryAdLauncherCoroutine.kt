/*
 * Runs the gallery ad refresh loop only while the activity is at least started.
 */
package ai.prinolix.background.activities

import androidx.lifecycle.whenStarted

suspend fun GalleryActivity.launchGalleryAd() = whenStarted { loadGalleryNativeAd(this@launchGalleryAd) }
