package ai.prinolix.framework.editingsession

import android.graphics.Bitmap

class LoadedState(val fileBitmap: Bitmap) : EditingState()
