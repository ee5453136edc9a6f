package ai.prinolix.photoeditor.glengine.interfaces;

import android.graphics.Bitmap;

/**
 * Listener of the brush: told the mask when a stroke ends.
 */
public interface GlMarker {

    void onDrawEnded(Bitmap bitmap);
}
