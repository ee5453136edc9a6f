/*
 * State that carries the bitmap EditingSession reloaded after saving.
 */
package ai.prinolix.framework.editingsession

import android.graphics.Bitmap

class LoadedState(val bitmap: Bitmap) : EditingSessionState()
