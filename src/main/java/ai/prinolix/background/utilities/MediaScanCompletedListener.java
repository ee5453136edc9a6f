/*
 * Scan completion callback passed in by saveTransparentMask; it ignores the scanned path and uri.
 */
package ai.prinolix.background.utilities;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
